/*
 * Contract between the flow controller and a playable level. It defines the exit codes, the setup
 * calls that place the ship, enemies, groups, prizes and shot settings, and the per-frame calls
 * for keys and iteration. Most setup methods take the current time as a long.
 */
package garvoria;

import java.awt.Component;
import java.awt.Rectangle;

import garvoria.jogo.movimentos.Movimento;

public interface INivel {

    
    
    
    /**
     * Interface fields are implicitly public static final. NAO_PERDEU and PERDEU_VIDA are
     * non-negative, the flow codes run from -101 to -105, and ControladorFluxoJogo adds -100. A
     * new code must not reuse any of these, because Estado matches codes by exact equality.
     */
    public int NAO_PERDEU = 0;      // nao perdeu nada
    public int PERDEU_VIDA = 1;     // perdeu apenas uma vida
    public int VOLTA_MENU = -101;     // volta ao menu principal do jogo
    public int DESISTIR_JOGO = -102;     // desiste do jogo
    public int INICIAR_JOGO = -103;     // inicia o jogo
    public int PASSAR_NIVEL = -104;     // passou o nivel
    public int CONCLUIR_JOGO = -105;     // concluiu o jogo
    
    public abstract long getPontuacao();

    public abstract Sprite colocarNave(Ponto posicao,
            int velocidade, long tempo, int capResistencia,
            int capDestruicao);

    public abstract void reiniciar(long tempo);


    /** Cria os TileSets usados pelo nivel.
     */
    public abstract void createTileSets(Component comp) ;


    /**
     * The only single-enemy method with an extra int lado.
     */
    public abstract void adicionarInimigoCarraca
        (String nome, Movimento movimento,
        int capDestruicao, int capResistencia, long tempoActual, int pontuacao, int lado);

    public abstract void adicionarInimigoBola
        (String nome, Movimento movimento,
        int capDestruicao, int capResistencia, long tempoActual, int pontuacao);

    public abstract void adicionarInimigoVermelho
        (String nome, Movimento movimento,
        int capDestruicao, int capResistencia, long tempoActual, int pontuacao);

    public abstract void adicionarInimigoAbelha
        (String nome, Movimento movimento,
        int capDestruicao, int capResistencia, long tempoActual, int pontuacao);

    public abstract void adicionarInimigoRochaGrande
        (String nome, Movimento movimento,
        int capDestruicao, int capResistencia, long tempoActual, int pontuacao);
    
    /**
     * The indestructible rock variants take no capResistencia and no pontuacao, unlike their
     * destructible counterparts.
     */
    public abstract void adicionarInimigoRochaIndestrutivelGrande
        (String nome, Movimento movimento, int capDestruicao, long tempoActual);

    public abstract void adicionarInimigoRochaMedia
        (String nome, Movimento movimento,
        int capDestruicao, int capResistencia, long tempoActual, int pontuacao);
    
    public abstract void adicionarInimigoRochaIndestrutivelMedia
        (String nome, Movimento movimento, int capDestruicao, long tempoActual);

    public abstract void adicionarInimigoRochaPequena
        (String nome, Movimento movimento,
        int capDestruicao, int capResistencia, long tempoActual, int pontuacao);
   
    public abstract void adicionarInimigoRochaIndestrutivelPequena
        (String nome, Movimento movimento, int capDestruicao, long tempoActual);
    
    /**
     * Differs from the other single enemies by a second score, pontuacaoCriados.
     */
    public abstract void adicionarInimigoBoss
        (String nome, Movimento movimento,
        int capDestruicao, int capResistencia, long tempoActual, int pontuacao, int pontuacaoCriados);

    
    public abstract void adicionarInimigoCaracol
        (String nome, Movimento movimento,
        int capDestruicao, int capResistencia, long tempoActual, int pontuacao);

    
    public abstract void adicionarInimigoEspinho
        (String nome, Movimento movimento,
        int capDestruicao, int capResistencia, long tempoActual, int pontuacao);

    
    /**
     * Carries a full second set of values (count, score, movement and capacities) for the red
     * enemies, plus the same distancia1, distancia2 and raio that the group methods take.
     */
    public abstract void adicionarInimigoReplicador
        (String nome, Movimento movimento,
        int capDestruicao, int capResistencia, long tempoActual, int pontuacao,
        int numVermelhos, int pontuacaoVermelhos, Movimento movimentoVermelhos,
        int capDestruicaoVermelhos, int capResistenciaVermelhos, int distancia1,
        int distancia2, int raio);

    
    
    
    /**
     * The three group methods share one signature: numInimigos enemies on one Movimento, the
     * geometric values distancia1, distancia2 and raio, and a prize given by name with one int
     * parameter.
     */
    public abstract void adicionarGrupoInimigosBolas
        (String nome, Movimento movimento,
        int capDestruicao, int capResistencia, int distancia1, int distancia2,
        int raio, int pontuacao, int numInimigos,
        long tempoActual, String nomePremio, int parametroPremio);

    public abstract void adicionarGrupoInimigosVermelhos
        (String nome, Movimento movimento,
        int capDestruicao, int capResistencia, int distancia1, int distancia2,
        int raio, int pontuacao, int numInimigos,
        long tempoActual, String nomePremio, int parametroPremio);

    public abstract void adicionarGrupoInimigosAbelhas
        (String nome, Movimento movimento,
        int capDestruicao, int capResistencia, int distancia1, int distancia2,
        int raio, int pontuacao, int numInimigos,
        long tempoActual, String nomePremio, int parametroPremio);
    
    
    /**
     * The four configurable shots take a tempoDisparo, while Espinho and Metal take only speed and
     * destruction capacity.
     */
    public abstract void configurarTiroLaser
        (int velocidade, int tempoDisparo, int capacidadeDestruicao);

    public abstract void configurarTiroDuplo
        (int velocidade, int tempoDisparo, int capacidadeDestruicao);

    public abstract void configurarTiroMissil
        (int velocidade, int tempoDisparo, int capacidadeDestruicao);

    public abstract void configurarTiroSimples
        (int velocidade, int tempoDisparo, int capacidadeDestruicao);

    public abstract void configurarTiroEspinho
        (int velocidade, int capacidadeDestruicao);
    
    public abstract void configurarTiroMetal
        (int velocidade, int capacidadeDestruicao);

    
    /**
     * Prize methods place an item at a fixed Ponto instead of giving it a Movimento.
     */
    public abstract void adicionarPremioComponenteMovel(
            String nome, Ponto posicao, int asa, long tempoActual);

    
    public abstract void adicionarPremioEnergia(
            String nome, Ponto posicao, long tempoActual);

    public abstract void adicionarPremioMissil(
            String nome, Ponto posicao, long tempoActual);

    public abstract void adicionarPremioVelocidade(
            String nome, Ponto posicao, int factor, long tempoActual);


    
    public abstract void adicionarPremioLaser
        (String nome, Ponto posicao, long tempoActual);

    
    public abstract void adicionarPremioTiroDuplo
        (String nome, Ponto posicao, long tempoActual);

    
    public abstract void adicionarPremioComponenteAsa
        (String nome, Ponto posicao, int asa, long tempoActual);

    public abstract void adicionarPremioPontos
        (String nome, Ponto posicao, int pontos, long tempoActual);
    

    
    public abstract void fimDoScroll(long tempoActual);

    /** Trata a pressao de uma tecla.
     */
    public abstract void keyPressed(Teclado teclado, int tecla, long tempo);

    /** Trata a libertacao de uma tecla.
     */
    public abstract void keyReleased(Teclado teclado, int tecla, long tempo);


    /**
     * Returns an int for each iteration. The codes declared above are the values that
     * ControladorFluxoJogo's transitions match.
     */
    public abstract int iterar(long tempoActual, Rectangle areaVisivel);


    public  abstract void setMap(SpritedTileMap map);

    /**
     * The scenario gets a single destruction capacity, separate from the per-object capacities
     * given to the add methods.
     */
    public  abstract void setScenarioColisionValue(int capacidadeDestruicao);
    
}
