package garvoria;

import java.awt.Graphics;

/**
 * Representa (interface) de um objecto sprite.
 * Um sprite é um "elemento" móvel, animado e  que, no mapa, fica posicionado
 * sobre outros elementos estáticos.
 */
public interface ISprite {

    public abstract void draw(int x, int y, Graphics g);

    public abstract boolean colideCom(ISprite other);

    public abstract void colocarEm(Ponto posIni, long tMin);

    public abstract Ponto getUltimaPosicao();

    public abstract void fireSpriteColidedScenario(long tempoMin);

    public abstract void fireSpriteColided(ISprite coliso, long tempoMin);

    public abstract Object getObjectoUtilizador();

    public abstract void fireMovementEnded(long tempoMin);

    public abstract Tile getCurrentTile(long tempoMin);

    public abstract Tile getUltimaTile();

    public abstract void avancarTempo(long tempoMin);

    public abstract Deslocamento getDeslocamento();

    public abstract Ponto getPosicao(long tempoAEstudar);

    public abstract void movimentarPara(Ponto destino,
            long velocidade, long tempoActual);
    
}
