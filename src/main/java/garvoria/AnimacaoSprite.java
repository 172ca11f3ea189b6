package garvoria;

/**
 * Sequencia de Tiles, de um TileSet, que representam a
 * animação de uma personagem.
 * Cada animação inclui uma seqüência de tiles iniciais
 * (que ocorrem apenas uma vez), uma sequência de loop
 * e uma sequência de tiles finais.
 * Ao ser invocado o método obterFrame em objectos deste
 * tipo, obtem-se incrementalmente o fotograma seguinte.
 */
public class AnimacaoSprite {

    /**
     * Indices into animacoes and velocidades. avancarAnimacao moves to the next phase with
     * animacao++, so the order initial, loop, final must hold.
     */
    private static final int ANIMACAO_INICIAL = 0;
    private static final int ANIMACAO_LOOP = 1;
    private static final int ANIMACAO_FINAL = 2;

    /** Lista de listas de número de tiles, nas 3 animações */
    private int[][] animacoes = new int[3][];
    /** Todos os Tiles deste elemento de animação */
    private TileSet tiles;
    private int animacao;
    /**
     * Fractional position in the current sequence, in tiles. It is rounded when read, so 2.6 shows
     * index 3.
     */
    private double frame;
    private long[] velocidades;
    private long tempoInicio;

    /** Construtor de um sprite animado.
     * A animação de um sprite é composta por três partes, cada
     * uma seguindo de forma autónoma:
     *
     * @param tiles TileSet com os tiles que pode usar a Sprite
     * @param animacoesIniciais Sequência de tiles numa animação
     * que deve ocorrer apenas uma vez no início de uma animação
     * @param animacoesLoop Sequência de tiles numa animação
     * que deve ocorrer repetidas vezes numa animação
     * @param animacoesFinais Sequência de tiles numa animação
     * que deve ocorrer apenas uma vez no fim de uma animação
     * @param velAnimIni Velocidade da sequência de tiles iniciais
     * (medida em milisegundos por transição de tile)
     * @param velAnimLoop Velocidade da sequência de tiles da animação
     * (medida em milisegundos por transição de tile)
     * @param velAnimFim Velocidade da sequência de tiles finais
     * (medida em milisegundos por transição de tile)
     */
    public AnimacaoSprite (
            TileSet tiles,
            int[] animacoesIniciais,
            int[] animacoesLoop,
            int[] animacoesFinais,
            long velAnimIni,
            long velAnimLoop,
            long velAnimFim){

        animacoes[ANIMACAO_INICIAL] = animacoesIniciais;
        animacoes[ANIMACAO_LOOP] = animacoesLoop;
        animacoes[ANIMACAO_FINAL] = animacoesFinais;

        // Speeds are in milliseconds per tile. A speed of 0 makes avancarAnimacao skip the initial
        // or loop phase.
        velocidades = new long[]{velAnimIni,velAnimLoop,velAnimFim};

        animacao = ANIMACAO_INICIAL;
        frame = 0;
        this.tiles = tiles;
    }


    /** Consulta se a sequência final de animações já foi lida
     * @return só retorna true se a sequência final de animações já foi
     * mostrada em sua totalidade (i.e. o acumulador de avanço tempo é
     * superior ao tamanho desta sequência de animações).
     */
    public boolean animacaoTerminou() {
        // Because frame is rounded, the animation counts as finished half a tile early. With
        // length 4, frame 3.5 already gives true. An empty final sequence is finished at once.
        return ( (animacao == ANIMACAO_FINAL)
                && ( Math.round(frame) >= animacoes[animacao].length ) );
    }


    /** Avança o tempo de uma animação
     * @param tempo tempo decorrido (em segundos)
     */
    public void avancarAnimacao(double tempo) {
        // Negative elapsed time is treated as no time, so frame never moves backwards here.
        if (tempo < 0) tempo = 0;
        // Only one phase is skipped per call. The final phase is never skipped, so a final speed
        // of 0 leaves frame still.
        if (velocidades[animacao] == 0 && animacao != ANIMACAO_FINAL)
            animacao++;
        if (velocidades[animacao] > 0){
            // tempo is in seconds and speeds in milliseconds. For example, 0.05 s at 25 ms per
            // tile gives an increment of 2 tiles.
            double inc = tempo*1000/velocidades[animacao];
            frame += inc;

            int fnum = (int)Math.round(frame);
            if (fnum >= animacoes[animacao].length){
                if (animacao == ANIMACAO_INICIAL){
                    // The overshoot carries into the loop, so a large time step keeps its extra
                    // frames.
                    frame -= animacoes[animacao].length;
                    animacao = ANIMACAO_LOOP;
                }
                // A non-empty loop wraps and never leaves on its own; only pararAnimacao ends it.
                // An empty loop falls through to the final phase.
                if (animacoes[animacao].length > 0
                        && animacao == ANIMACAO_LOOP) {
                    while (frame > animacoes[animacao].length)
                        frame-= animacoes[animacao].length;
                    while (frame < 0)
                        frame += animacoes[animacao].length;
                    return;
                } else if (animacao == ANIMACAO_LOOP)
                    animacao = ANIMACAO_FINAL;
            }
        }
    }


    /** Obtém o conjunto de todos os tiles que constituem esta animação. */
    public TileSet getTiles(){
        return tiles;
    }


    /** Prepara a animação para iniciar no fotograma 0.
     * Este método não invoca o método AnimacaoSprite.avancarAnimacao()
     */
    public void iniciarAnimacao(long tempo){
        animacao = ANIMACAO_INICIAL;
        frame = 0;
        this.tempoInicio = tempo;
    }


    /** Avança a animação e obtém depois o frame da animação corrente.
     * Ou seja, este método é uma forma conjunta dos métodos
     * avancarAnimacao e obterFrame invocados subsequentemente.
     * @param tempo tempo decorrido (em segundos) para avançar a animação.
     * @return frame da animação corrente
     */
    public Tile obterFrame(double tempo){
        avancarAnimacao(tempo);
        return obterFrame();
    }


    /** Obtém o frame da animação corrente (sem avançar a animação).
     * @return frame da animação corrente
     */
    public Tile obterFrame(){
        int fnum = (int) Math.round(frame);

        // The wrap in avancarAnimacao can leave frame equal to the length, so the loop index is
        // taken modulo it.
        if (animacao == ANIMACAO_LOOP && animacoes[animacao].length > 0)
            fnum %= animacoes[animacao].length;

        // Past the end of the initial or final sequence, tile 0 of the TileSet is shown.
        if (fnum >= animacoes[animacao].length)
            return tiles.getTile(0);

        return tiles.getTile(animacoes[animacao][fnum]);
    }


    /** Pára o sprite, passando para o início da sequência final de animação.
     * Este método nunca altera a posicão corrente do Sprite.
     */
    public void pararAnimacao(){
        // The final sequence always starts from its first tile, whatever loop frame was showing.
        animacao = ANIMACAO_FINAL;
        frame = 0;
    }
}
