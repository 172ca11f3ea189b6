package garvoria;

import java.awt.Component;
import java.awt.Graphics;
import java.util.Scanner;

/**
 * Camada grafica composta por uma grelha de tiles de um TileSet.
 * O mapa e lido do class path, em texto: o numero de colunas e de
 * linhas, seguido de uma linha de numeros de tiles por cada linha
 * do mapa (-1 indica uma celula vazia, que nao e desenhada).
 */
public class TileMap extends GraphicLayerImpl {

    private TileSet tileset;
    private int[][] mapa;
    private int colunas;
    private int linhas;

    /** Constroi o mapa a partir do ficheiro indicado.
     * @param map nome do ficheiro do mapa no class path (ex: "/maps/Ecra.map")
     * @param tileset tiles usados pelo mapa
     */
    public TileMap(String map, TileSet tileset, int posx, int posy, int vw, int vh, Component comp, boolean useBuffer) {
        super(posx, posy, vw, vh, comp, useBuffer);
        this.tileset = tileset;

        Scanner in = new Scanner(getClass().getResourceAsStream(map));
        colunas = in.nextInt();
        linhas = in.nextInt();
        mapa = new int[linhas][colunas];
        for (int l = 0; l < linhas; l++)
            for (int c = 0; c < colunas; c++)
                mapa[l][c] = in.nextInt();
        in.close();

        totalW = colunas * tileset.getWidth();
        totalH = linhas * tileset.getHeight();
    }

    /** Desenha os tiles vistos a partir da posicao corrente (getX(), getY())
     * na posicao x, y do contexto grafico. As celulas vazias nao sao pintadas.
     */
    protected void drawMapDirectly(int x, int y, Graphics g) {
        int tw = tileset.getWidth();
        int th = tileset.getHeight();
        for (int l = posy / th; l < linhas && l * th < posy + viewH; l++)
            for (int c = posx / tw; c < colunas && c * tw < posx + viewW; c++)
                if (mapa[l][c] >= 0)
                    tileset.getTile(mapa[l][c]).drawAt(x + c * tw - posx, y + l * th - posy, g);
    }

    /** Verifica se o sprite, na sua ultima posicao e com o seu ultimo tile,
     * se sobrepoe a alguma celula nao vazia do mapa.
     * @return true se existe colisao com o cenario
     */
    public boolean checkColision(ISprite s, long tempo) {
        Ponto p = s.getUltimaPosicao();
        Tile t = s.getUltimaTile();
        if (p == null || t == null || t.getWidth() <= 0 || t.getHeight() <= 0)
            return false;
        int tw = tileset.getWidth();
        int th = tileset.getHeight();
        int x = (int) Math.round(p.getX());
        int y = (int) Math.round(p.getY());
        int ultimaColuna = Math.min(colunas - 1, Math.floorDiv(x + t.getWidth() - 1, tw));
        int ultimaLinha = Math.min(linhas - 1, Math.floorDiv(y + t.getHeight() - 1, th));
        for (int l = Math.max(0, Math.floorDiv(y, th)); l <= ultimaLinha; l++)
            for (int c = Math.max(0, Math.floorDiv(x, tw)); c <= ultimaColuna; c++)
                if (mapa[l][c] >= 0)
                    return true;
        return false;
    }
}
