package garvoria;

import java.awt.Graphics;

/**
 * Elemento grafico rectangular (de uma largura e uma altura)
 * que se sabe desenhar numa posicao de um contexto grafico.
 */
public abstract class Tile {

    private int width;
    private int height;

    public Tile() {
    }

    public Tile(int w, int h) {
        width = w;
        height = h;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int w) {
        width = w;
    }

    public void setHeight(int h) {
        height = h;
    }

    /** Desenha o conteúdo deste Tile na posição x, y do contexto gráfico g.
     */
    public abstract void drawAt(int x, int y, Graphics g);

    /** Desenha o conteúdo deste Tile, a partir da posição local ofsx, ofsy
     * do tile, na posição x, y do contexto gráfico g.
     */
    public abstract void drawAt(int x, int y, int ofsx, int ofsy, Graphics g);
}
