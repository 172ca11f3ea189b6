package garvoria;

/**
 * Interface de handling de interaccao de elementos graficos Sprite.
 */

public interface ISpriteEvents {

    /**
     * Método correspondente ao despoletamento do evento em que 
     * dois sprites colidem.
     */
    public void colisao(Sprite s1, Sprite s2);

    /**
     * Metódo corresponde ao despoletamento do evento em que o fim de 
     * movimento de um sprite ocorre.
     */
    public void movimentoTerminado(Sprite s);
}
