package garvoria;

import java.awt.Component;
import java.awt.Rectangle;

import garvoria.jogo.movimentos.Movimento;

public interface INivel {

    
    
    
    public int NAO_PERDEU = 0;      // nao perdeu nada
    public int PERDEU_VIDA = 1;     // perdeu apenas uma vida
    public int VOLTA_MENU = -101;     // volta ao menu principal do jogo
    public int DESISTIR_JOGO = -102;     // desiste do jogo
    public int INICIAR_JOGO = -103;     // inicia o jogo
    public int PASSAR_NIVEL = -104;     // passou o nivel
    public int CONCLUIR_JOGO = -105;     // concluiu o jogo
    
    public abstract long getPontuacao();

    public abstract Sprite colocarNave(Ponto pos,
            int vel, long tVida, int ataque,
            int espessura);

    public abstract void reiniciar(long tV);


    /** Cria os TileSets usados pelo nivel.
     */
    public abstract void createTileSets(Component comp) ;


    public abstract void adicionarInimigoCarraca
        (String tileId, Movimento mov,
        int x, int y, long tMin, int pontos, int forca);

    public abstract void adicionarInimigoBola
        (String tileId, Movimento mov,
        int x, int y, long tMin, int pontos);

    public abstract void adicionarInimigoVermelho
        (String tileId, Movimento mov,
        int x, int y, long tMin, int pontos);

    public abstract void adicionarInimigoAbelha
        (String tileId, Movimento mov,
        int x, int y, long tMin, int pontos);

    public abstract void adicionarInimigoRochaGrande
        (String tileId, Movimento mov,
        int x, int y, long tMin, int pontos);
    
    public abstract void adicionarInimigoRochaIndestrutivelGrande
        (String tileId, Movimento mov, int limite, long vTiroMin);

    public abstract void adicionarInimigoRochaMedia
        (String tileId, Movimento mov,
        int x, int y, long tMin, int pontos);
    
    public abstract void adicionarInimigoRochaIndestrutivelMedia
        (String tileId, Movimento mov, int limite, long vTiroMin);

    public abstract void adicionarInimigoRochaPequena
        (String tileId, Movimento mov,
        int x, int y, long tMin, int pontos);
   
    public abstract void adicionarInimigoRochaIndestrutivelPequena
        (String tileId, Movimento mov, int limite, long vTiroMin);
    
    public abstract void adicionarInimigoBoss
        (String tileId, Movimento mov,
        int x, int y, long tMin, int pontos, int forca);

    
    public abstract void adicionarInimigoCaracol
        (String tileId, Movimento mov,
        int x, int y, long tMin, int pontos);

    
    public abstract void adicionarInimigoEspinho
        (String tileId, Movimento mov,
        int x, int y, long tMin, int pontos);

    
    public abstract void adicionarInimigoReplicador
        (String tileId, Movimento mov,
        int x, int y, long tMin, int pontos,
        int forca, int intervalo, Movimento movReplicas,
        int largura, int altura, int espacamento,
        int pontosReplicas, int forcaReplicas);

    
    
    
    public abstract void adicionarGrupoInimigosBolas
        (String tileId, Movimento mov,
        int x, int y, int dyMini, int dyPa,
        int numBolas2, int espacamento2, int forcaMini,
        long vTiroMin, String tipoMov, int intervalo);

    public abstract void adicionarGrupoInimigosVermelhos
        (String tileId, Movimento mov,
        int x, int y, int dyMini, int dyPa,
        int numBolas2, int espacamento2, int forcaMini,
        long vTiroMin, String tipoMov, int intervalo);

    public abstract void adicionarGrupoInimigosAbelhas
        (String tileId, Movimento mov,
        int x, int y, int dyMini, int dyPa,
        int numBolas2, int espacamento2, int forcaMini,
        long vTiroMin, String tipoMov, int intervalo);
    
    
    public abstract void configurarTiroLaser
        (int intervalo, int dano, int velocidade);

    public abstract void configurarTiroDuplo
        (int intervalo, int dano, int velocidade);

    public abstract void configurarTiroMissil
        (int intervalo, int dano, int velocidade);

    public abstract void configurarTiroSimples
        (int intervalo, int dano, int velocidade);

    public abstract void configurarTiroEspinho
        (int intervalo, int dano);
    
    public abstract void configurarTiroMetal
        (int intervalo, int dano);

    
    public abstract void adicionarPremioComponenteMovel(
            String tileId, Ponto pos, int alocar, long tMin);

    
    public abstract void adicionarPremioEnergia(
            String tileId, Ponto pos, long tMin);

    public abstract void adicionarPremioMissil(
            String tileId, Ponto pos, long tMin);

    public abstract void adicionarPremioVelocidade(
            String tileId, Ponto pos, int vel, long tMin);


    
    public abstract void adicionarPremioLaser
        (String tileId, Ponto pos, long tMin);

    
    public abstract void adicionarPremioTiroDuplo
        (String tileId, Ponto pos, long tMin);

    
    public abstract void adicionarPremioComponenteAsa
        (String tileId, Ponto pos, int alocar, long tMin);

    public abstract void adicionarPremioPontos
        (String tileId, Ponto pos, int pontos, long tMin);
    

    
    public abstract void fimDoScroll(long l);

    /** Trata a pressao de uma tecla.
     */
    public abstract void keyPressed(Teclado teclado, int keyCode, long tempoDecorrido);

    /** Trata a libertacao de uma tecla.
     */
    public abstract void keyReleased(Teclado teclado, int keyCode, long tempoDecorrido);


    public abstract int iterar(long time, Rectangle reqArea);


    public  abstract void setMap(SpritedTileMap map);

    public  abstract void setScenarioColisionValue(int tid);
    
}
