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

    public abstract void colocarEm(Ponto posIni, long tempo);

    public abstract Ponto getUltimaPosicao();

    public abstract void fireSpriteColidedScenario(long tempo);

    public abstract void fireSpriteColided(ISprite coliso, long tempo);

    public abstract Object getObjectoUtilizador();

    public abstract void fireMovementEnded(long tempo);

    public abstract Tile getCurrentTile(long tempo);

    public abstract Tile getUltimaTile();

    public abstract void avancarTempo(long tempo);

    public abstract Deslocamento getDeslocamento();

    public abstract Ponto getPosicao(long tempo);

    /**
     * Takes an absolute start time plus a duration, not an end time.
     */
    public abstract void movimentarPara(Ponto destino,
            long tempoInicio, long tempoMov);
    
}
