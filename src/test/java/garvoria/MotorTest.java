/*
 * Exercises the engine pieces one by one on a 48x32 image. It loads level files through
 * NivelLoader into a recording NivelVazio, draws the test tiles, map and layer stack, and reads
 * pixel colours at tile centres. It also moves and animates sprites with explicit millisecond
 * times and checks that collision and movement events reach named handler methods. The tile set,
 * sprite map and image are built in the constructor, and JUnit 4 creates a new instance for each
 * test, so sprites added in one test never appear in another.
 */
package garvoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import garvoria.jogo.movimentos.MovimentoLinear;
import garvoria.jogo.movimentos.MovimentoPendular;
import garvoria.jogo.movimentos.MovimentoRelativo;
import garvoria.jogo.movimentos.MovimentoSegmentoRecta;
import garvoria.jogo.movimentos.MovimentoSegueAlvo;
import garvoria.jogo.movimentos.MovimentoSinusoidal;

import jogo.NivelVazio;

/** O motor: ficheiros de nivel, tiles, mapas, camadas, sprites e movimentos. */
public class MotorTest {

    /**
     * These are plain RGB values, compared with the alpha-free result of cor.
     */
    private static final int VERMELHO = 0xff0000, VERDE = 0x00ff00, AZUL = 0x0000ff, AMARELO = 0xffff00;

    /** teste.png: 4 tiles de 16x16 (vermelho, verde, azul, amarelo); teste.map: "0 1 -1 / 2 3 0" */
    private final TileSet tiles;
    private final SpritedTileMap mapa;
    /**
     * The 48x32 size is exactly the 3 columns by 2 rows of 16-pixel tiles of teste.map.
     */
    private final BufferedImage imagem = new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB);
    private final Graphics g = imagem.getGraphics();

    public MotorTest() throws Exception {
        tiles = new TileSet("/tiles/teste.png", null, 16, 16);
        // The view is 48x32 at 0,0, so the whole map is visible, and false means no buffer.
        mapa = new SpritedTileMap("/maps/teste.map", tiles, 0, 0, 48, 32, null, false);
    }

    private int cor(int x, int y) {
        return imagem.getRGB(x, y) & 0xffffff;
    }

    private static void assertPonto(double x, double y, Ponto p) {
        // A 1e-6 tolerance absorbs rounding in the double arithmetic of movements.
        assertEquals(x, p.getX(), 1e-6);
        assertEquals(y, p.getY(), 1e-6);
    }

    @Test
    public void nivelLoaderEntregaAoNivelOFicheiro() throws Exception {
        List<String> chamadas = new ArrayList<>();
        NivelLoader nivel1 = new NivelLoader("Nivel1.txt", null, 640, 480, Gravador.gravar(new NivelVazio(), chamadas), 0);
        // With an empty prefix list filter, every recorded call is kept, by name and in order, so
        // this checks the full sequence of calls made by the loader.
        assertEquals(Arrays.asList("createTileSets", "setMap", "setScenarioColisionValue", "configurarTiroSimples",
                "configurarTiroDuplo", "configurarTiroMissil", "colocarNave"),
            Gravador.metodos(chamadas, ""));
        assertTrue(chamadas.containsAll(Arrays.asList("setScenarioColisionValue[5]",
            "configurarTiroSimples[300, 200, 1]", "configurarTiroMissil[250, 500, 4]")));
        assertPonto(304, 1180, nivel1.posNave);
        assertEquals(Arrays.asList(200, 100, 10), Arrays.asList(nivel1.velocidadeNave, nivel1.capRes, nivel1.capDest));
        assertEquals(1280, nivel1.layers.getHeight());
        assertTrue(nivel1.movimentos.get("seno") instanceof MovimentoSinusoidal);
        assertTrue(nivel1.movimentos.get("segue") instanceof MovimentoSegueAlvo);
        assertEquals(13, nivel1.eventos.size());
        EventoHelper ev = (EventoHelper) nivel1.eventos.get(0);
        // The event keeps its scroll line, its type, its name and its movement name, while its
        // parameters stay as strings.
        assertEquals(Arrays.asList(780, "InimigoBola", "bola", "linear", Arrays.asList("100", "700", "5", "10", "50")),
            Arrays.asList(ev.linha, ev.tipo, ev.nome, ev.nomeMovimento, ev.parametros));

        chamadas.clear();
        NivelLoader nivel2 = new NivelLoader("Nivel2.txt", null, 640, 480, Gravador.gravar(new NivelVazio(), chamadas), 0);
        assertTrue(chamadas.containsAll(Arrays.asList("configurarTiroLaser[400, 300, 6]",
            "configurarTiroMetal[200, 3]", "configurarTiroEspinho[150, 2]")));
        assertTrue(nivel2.movimentos.get("recta") instanceof MovimentoSegmentoRecta);
        MovimentoLinear parado = (MovimentoLinear) nivel2.movimentos.get("parado");
        // Both speeds must be zero for this sum to be zero, since velY is taken in absolute value.
        assertEquals(0, parado.getVelX() + Math.abs(parado.getVelY()), 0);
    }

    @Test
    public void tileSetTileMapELayerStackDesenham() throws Exception {
        int[] cores = {VERMELHO, VERDE, AZUL, AMARELO};
        // Drawing each tile at 0,0 and sampling its centre checks the left-to-right numbering:
        // tile i must have cores[i].
        for (int i = 0; i < cores.length; i++) {
            tiles.getTile(i).drawAt(0, 0, g);
            assertEquals(cores[i], cor(8, 8));
        }

        TileMap mapa = new TileMap("/maps/teste.map", tiles, 0, 0, 48, 32, null, false);
        assertEquals(Arrays.asList(48, 32), Arrays.asList(mapa.getWidth(), mapa.getHeight()));
        g.setColor(Color.black);
        // The black fill comes first, so the empty cell (-1) at 40,8 must read 0, showing that it
        // was left unpainted.
        g.fillRect(0, 0, 48, 32);
        mapa.drawLayer(0, 0, g);
        assertEquals(Arrays.asList(VERMELHO, VERDE, 0, AZUL, AMARELO, VERMELHO),
            Arrays.asList(cor(8, 8), cor(24, 8), cor(40, 8), cor(8, 24), cor(24, 24), cor(40, 24)));
        TileMap janela = new TileMap("/maps/teste.map", tiles, 0, 0, 32, 16, null, false);
        // The view starts at row 16/16=1 and column 1, and covers columns 1 and 2 because c*16 <
        // 16+32. Cell (1,1), yellow, lands at x=0 and cell (1,2), red, lands at x=16.
        janela.setPosition(16, 16);
        janela.drawLayer(0, 0, g);
        assertEquals(Arrays.asList(AMARELO, VERMELHO), Arrays.asList(cor(8, 8), cor(24, 8)));

        // o ecra (20x15 tiles 0) por baixo do mapa de teste: a celula vazia deixa ver o ecra
        LayerStack pilha = new LayerStack(48, 32, true);
        TileMap fundo = new TileMap("/maps/Ecra.map", tiles, 0, 0, 48, 32, null, false);
        pilha.stackLayer(fundo);
        pilha.stackLayer(mapa);
        pilha.drawLayer(0, 0, g);
        // At 24,8 the green of the map on top covers the screen map. At 40,8 the map's empty cell
        // lets the screen map's red show through.
        assertEquals(Arrays.asList(VERDE, VERMELHO), Arrays.asList(cor(24, 8), cor(40, 8)));
        // cada camada a escala do seu tamanho, sem passar do fim: o mapa de teste cabe todo na janela
        pilha.stackLayer(janela);
        // According to the assertions, each layer gets its own position from the stack's 80,60.
        // The screen map takes 80,60, the fully visible test map stays at 0,0, and the 32x16
        // window stops at 12,8.
        pilha.setPosition(80, 60);
        assertEquals(Arrays.asList(80, 60, 0, 0, 12, 8), Arrays.asList(fundo.getX(), fundo.getY(),
            mapa.getX(), mapa.getY(), janela.getX(), janela.getY()));
    }

    /**
     * The sprite gets a single animation "a", started at time 0, so it has a current tile for
     * drawing and collision.
     */
    private Sprite spriteComTile(String nome, Object objecto, AnimacaoSprite animacao) {
        Sprite s = new Sprite(nome, objecto);
        s.adicionarAnimacao("a", animacao);
        s.setAnimacao("a", false, 0);
        return s;
    }

    @Test
    public void spriteDeslocaAnimaEEscreve() {
        Sprite s = new Sprite("s", null);
        s.colocarEm(new Ponto(0, 0), 0);
        // Both 1000 ms arguments together make the move run from time 1000 to time 2000. Before
        // 1000 the position stays at the start, at 1500 it is halfway and after 2000 it holds the
        // target.
        s.movimentarPara(new Ponto(100, 50), 1000, 1000);
        assertPonto(0, 0, s.getPosicao(500));
        assertPonto(50, 25, s.getPosicao(1500));
        assertPonto(100, 50, s.getPosicao(2500));
        assertFalse(s.getDeslocamento().terminouDeslocamento(1999));
        // The move reports its end only at exactly 2000, not at 1999 and not at 2100.
        assertTrue(s.getDeslocamento().terminouDeslocamento(2000));
        assertFalse(s.getDeslocamento().terminouDeslocamento(2100));

        // inicial 0 1, loop 2 3, final 1; depois recomeca
        AnimacaoSprite voo = new AnimacaoSprite(tiles, new int[] {0, 1}, new int[] {2, 3}, new int[] {1}, 100, 100, 100);
        Sprite nave = spriteComTile("nave", null, voo);
        // At 100 ms per frame, times 0 to 400 step through both initial frames, then loop 2,3,2.
        int[] esperados = {0, 1, 2, 3, 2};
        for (int i = 0; i < esperados.length; i++) {
            nave.avancarTempo(i * 100);
            assertSame(tiles.getTile(esperados[i]), nave.getUltimaTile());
        }
        // After the call at 400, 410 shows the final frame 1, and at 500 the animation is back at
        // tile 0.
        nave.setAnimacao("a", true, 400);
        nave.avancarTempo(410);
        assertSame(tiles.getTile(1), nave.getUltimaTile());
        nave.avancarTempo(500);
        assertSame(tiles.getTile(0), nave.getUltimaTile());

        SpriteTexto texto = new SpriteTexto("t", null, "XENON", "Dialog", Font.BOLD, 20, Color.white);
        texto.colocarEm(new Ponto(2, 28), 0);
        mapa.addSprite(texto);
        // updateSprites runs before drawLayer so the text sprite has a position and image when the
        // map is drawn.
        mapa.updateSprites(0);
        mapa.drawLayer(0, 0, g);
        int brancos = 0;
        for (int x = 0; x < 48; x++)
            for (int y = 0; y < 32; y++)
                if (cor(x, y) == 0xffffff)
                    brancos++;
        assertTrue(brancos > 10);
        // The text sits near the bottom (y 28), so the top of tile 0 at 8,4 keeps its red.
        assertEquals(VERMELHO, cor(8, 4));
    }

    /** Handler dos eventos dos sprites */
    public static class Ouvinte {
        public final List<String> ouvido = new ArrayList<>();

        public void colidiu(Number outro, long tempo) {
            ouvido.add("colidiu " + outro + " " + tempo);
        }

        public void cenario(long tempo) {
            ouvido.add("cenario " + tempo);
        }

        public void fim(long tempo) {
            ouvido.add("fim " + tempo);
        }
    }

    @Test
    public void eventosDeSpritesChamamOsHandlers() {
        AnimacaoSprite animacao = new AnimacaoSprite(tiles, new int[] {0}, new int[] {0}, new int[] {0}, 100, 100, 100);
        Sprite a = spriteComTile("a", "a", animacao);
        Sprite b = spriteComTile("b", Integer.valueOf(7), animacao);
        Ouvinte o = new Ouvinte();
        a.addSpriteColisionListener(o, "colidiu");
        a.addScenarioColisionListener(o, "cenario");
        mapa.addSprite(a);
        mapa.addSprite(b);
        // a covers only the empty cell (0,2), so no scenario event fires, while b overlaps a by
        // 12x12 pixels.
        a.colocarEm(new Ponto(32, 0), 0);   // sobre a celula vazia
        b.colocarEm(new Ponto(36, 4), 0);
        mapa.updateSprites(0);
        // Only a has listeners, so only a's view of the collision is recorded, with b's object 7.
        assertEquals(Arrays.asList("colidiu 7 0"), o.ouvido);   // colidiu(Number) para o Integer de b

        o.ouvido.clear();
        a.addSpriteMovementListener(o, "fim");
        a.movimentarPara(new Ponto(0, 0), 0, 1000);   // para a celula 0
        mapa.updateSprites(1000);
        // Expected in one update: the sprite collision first, then the scenario collision over
        // cell 0, then the end of the move.
        assertEquals(Arrays.asList("colidiu 7 0", "cenario 1000", "fim 1000"), o.ouvido);

        o.ouvido.clear();
        a.removeSpriteMovementListener(o, "fim");
        a.movimentarPara(new Ponto(0, 0), 1000, 1000);
        mapa.updateSprites(2000);
        // With the end handler removed, only scenario events are recorded.
        assertEquals(Arrays.asList("cenario 1000", "cenario 2000"), o.ouvido);
    }

    @Test
    public void checkColisionSoComCelulasNaoVazias() {
        AnimacaoSprite animacao = new AnimacaoSprite(tiles, new int[] {0}, new int[] {0}, new int[] {0}, 100, 100, 100);
        Sprite s = spriteComTile("s", null, animacao);
        mapa.addSprite(s);
        mapa.updateSprites(0);
        // The cases use a 16x16 tile on cells "0 1 -1 / 2 3 0". At -8,-8 the start indices clamp
        // to 0 and cell (0,0) is hit. At 32,0 only the empty cell (0,2) is covered. At 40,8 cells
        // (0,2) and (1,2)=0 are covered. At 48,0 the first column 3 is past the last column 2. At
        // 0,32 the first row 2 is past the last row 1.
        Object[][] casos = {{-8.0, -8.0, true}, {32.0, 0.0, false}, {40.0, 8.0, true}, {48.0, 0.0, false}, {0.0, 32.0, false}};
        for (Object[] caso : casos) {
            s.colocarEm(new Ponto((Double) caso[0], (Double) caso[1]), 0);
            s.avancarTempo(0);
            assertEquals(Arrays.toString(caso), caso[2], mapa.checkColision(s, 0));
        }
        mapa.removeSprite(s);   // fica em -100,-100
        s.avancarTempo(0);
        // At -100,-100 the last column is floorDiv(-85,16)=-6, below the start of 0, so no cell is
        // checked.
        assertFalse(mapa.checkColision(s, 0));

        Sprite semTamanho = new Sprite("vazio", null);
        semTamanho.colocarEm(new Ponto(0, 0), 0);
        semTamanho.avancarTempo(0);
        // A sprite with no animation has no tile, and checkColision returns false before reading
        // the map.
        assertFalse(mapa.checkColision(semTamanho, 0));
    }

    @Test
    public void movimentosMovemOSpriteSegundoASuaRegra() {
        Sprite s = new Sprite("s", null);
        // Once started at 1000, the sprite moves down 60 px/s from 10,20. At 3500 that is 2.5 s,
        // or 150 px, giving y 170; at 6000 it is 5 s, giving y 320.
        new MovimentoLinear(0, 60, new Ponto(0, 0)).duplicar(new Ponto(10, 20), 3, 7, 0, 0).iniciaMovimento(1000, s);
        assertPonto(10, 20, s.getPosicao(1000));
        assertPonto(10, 170, s.getPosicao(3500));
        assertPonto(10, 320, s.getPosicao(6000));

        MovimentoSinusoidal seno = new MovimentoSinusoidal(60, 90, 40, 0, new Ponto(100, 100));
        seno.iniciaMovimento(0, s);
        // After 100 ms the angle is pi/20 (9 degrees, which is 90 degrees per second) and y has
        // risen 4 px (40 px/s). The second step continues to pi/10 and 108.
        assertPonto(100 + 60 * Math.cos(Math.PI / 20), 104, s.getPosicao(100));
        seno.movimentarSprite(100, s);
        assertPonto(100 + 60 * Math.cos(Math.PI / 10), 108, s.getPosicao(200));

        Sprite alvo = new Sprite("alvo", null);
        alvo.colocarEm(new Ponto(300, 0), 0);
        s.colocarEm(new Ponto(0, 0), 0);
        new MovimentoSegueAlvo(alvo, 80, new Ponto(0, 0)).movimentarSprite(0, s);
        // At 80 px/s, 100 ms gives a distance of 8 from the start, and x > 7 shows the step heads
        // mostly toward the target on the x axis.
        assertEquals(8, s.getPosicao(100).distance(new Ponto(0, 0)), 1e-6);   // 80 px/s, em direccao ao alvo
        assertTrue(s.getPosicao(100).getX() > 7);
        alvo.colocarEm(new Ponto(10, 0), 0);
        new MovimentoSegueAlvo(alvo, 1000, new Ponto(0, 0)).movimentarSprite(0, s);
        assertTrue(s.getPosicao(100).distance(new Ponto(10, 0)) < 36);   // chega ao alvo (+-25)

        MovimentoSegmentoRecta recta = new MovimentoSegmentoRecta(80, 0, new Ponto(200, 100), 1000);
        // The check runs 20 times and each position at 1000 must stay on y 100 with x within
        // 200±80.
        for (int i = 0; i < 20; i++) {
            recta.movimentarSprite(0, s);
            Ponto p = s.getPosicao(1000);
            assertTrue(p.getX() >= 120 && p.getX() <= 280 && p.getY() == 100);
        }

        new MovimentoRelativo(new Ponto(0, 0), new Ponto(10, -5))
            .updatePosicao(new Ponto(0, 0), new Ponto(50, 50), 0, 200, s);
        // The new position is the given point 50,50 plus the offset 10,-5, which gives 60,45.
        assertPonto(60, 45, s.getPosicao(200));

        new MovimentoPendular(90, 0, 180, 90, 20, new Ponto(0, 0), new Ponto(0, 0), 0)
            .updatePosicao(new Ponto(100, 100), new Ponto(100, 100), 0, 1000, s);
        double angulo = Math.toRadians(99);   // 90 graus + 90 graus/s durante 100 ms
        // Around the centre 100,100 with radius 20, y is 100 minus 20·sin, so positive angles
        // point up on screen.
        assertPonto(100 + 20 * Math.cos(angulo), 100 - 20 * Math.sin(angulo), s.getPosicao(100));
    }
}
