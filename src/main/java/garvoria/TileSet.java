package garvoria;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Conjunto de tiles de igual dimensao, recortados de uma imagem.
 * Os tiles sao numerados da esquerda para a direita e de cima
 * para baixo, a partir de 0.
 */
public class TileSet {

    private Tile[] tiles;
    private int tileWidth;
    private int tileHeight;

    /** Carrega a imagem (do class path) e recorta-a em tiles.
     * @param image nome da imagem no class path (ex: "/tiles/tiles.png")
     * @param comp componente onde os tiles serao desenhados
     * @param tileWidth largura de cada tile
     * @param tileHeight altura de cada tile
     */
    public TileSet(String image, Component comp, int tileWidth, int tileHeight)
    throws IOException {
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;

        BufferedImage img = ImageIO.read(getClass().getResource(image));
        int colunas = img.getWidth() / tileWidth;
        int linhas = img.getHeight() / tileHeight;
        tiles = new Tile[colunas * linhas];
        for (int l = 0; l < linhas; l++)
            for (int c = 0; c < colunas; c++)
                tiles[l * colunas + c] = new BitmapTile(img.getSubimage(
                    c * tileWidth, l * tileHeight, tileWidth, tileHeight));
    }

    /** Obtem o tile com o numero indicado.
     */
    public Tile getTile(int i) {
        return tiles[i];
    }

    /** Largura de cada tile deste conjunto.
     */
    public int getWidth() {
        return tileWidth;
    }

    /** Altura de cada tile deste conjunto.
     */
    public int getHeight() {
        return tileHeight;
    }
}
