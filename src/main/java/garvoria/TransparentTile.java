package garvoria;

import java.awt.Graphics;

/**
 * Tile com dimensoes mas sem conteudo: nao desenha nada.
 */
public class TransparentTile extends Tile {

    public TransparentTile(int w, int h) {
        super(w, h);
    }

    public void drawAt(int x, int y, Graphics g) {
    }

    public void drawAt(int x, int y, int ofsx, int ofsy, Graphics g) {
    }
}
