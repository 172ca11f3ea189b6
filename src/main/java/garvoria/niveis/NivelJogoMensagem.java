/*
 * Shows a message screen driven by an INivel. The constructor builds that level with criarNivel,
 * installs it in the proxy, then loads layers and sprites from the given file at 640x480. executar
 * installs the level again, restarts the proxy and loops through iterate, sprite update and draw
 * until iterar returns nonzero. Subclasses replace the level through criarNivel or wrap executar
 * with controller calls.
 */
package garvoria.niveis;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.image.BufferStrategy;

import garvoria.ControladorFluxoJogo;
import garvoria.INivel;
import garvoria.LayerStack;
import garvoria.NivelLoader;
import garvoria.NivelProxy;
import garvoria.SpritedTileMap;
import garvoria.TestFrame;

import jogo.NivelTemporizado;

public class NivelJogoMensagem extends NivelJogoControlo {
    private LayerStack map;
    private INivel myNivel;
    private NivelProxy proxy;
    private NivelLoader loader = null;
    private SpritedTileMap sprites;

    public NivelJogoMensagem(TestFrame frame, Window wnd, NivelProxy nivel,
            ControladorFluxoJogo pControlador, String ficheiro) {
        super(frame, wnd, nivel, pControlador);
        // The time is captured before loading and handed to the loader as its start time.
        long tempo = System.currentTimeMillis();
        this.proxy = nivel;
        // The level is set in the proxy before the loader is created, and the loader receives that
        // proxy.
        myNivel = criarNivel();
        nivel.setNivel(myNivel);
        loader = new NivelLoader(ficheiro, frame, 640, 480, proxy, tempo);
        map = loader.layers;
        sprites = loader.stacked;
    }

    public INivel criarNivel() {
        // The default level is a NivelTemporizado built with 5000L; subclasses override this to
        // show a different level.
        return new NivelTemporizado(5000L);
    }

    @Override
    public int executar(Graphics g, BufferStrategy strat, NivelProxy proxy) {
        long dt = System.currentTimeMillis();
        int sair = 0;
        // The proxy may hold another level since construction, so this level is set again and the
        // proxy restarted with the current time.
        proxy.setNivel(myNivel);
        proxy.reiniciar(dt);
        map.setPosition(0, 0);

        // itera o nível até este devolver um código de saída
        while (sair == 0) {
            try {
                long ta = System.currentTimeMillis();
                Rectangle rect = new Rectangle(map.getX(), map.getY(), map
                        .getX()
                        + map.getViewportWidth(), map.getY()
                        + map.getViewportHeight());
                // iterar is called on this.nivel, the proxy stored by the constructor. The
                // rectangle's width and height are built as x plus viewport width and y plus
                // viewport height; at position 0,0 with a 640x480 viewport it is Rectangle(0, 0,
                // 640, 480).
                sair = this.nivel.iterar(ta, rect);
                Thread.yield();
                sprites.updateSprites(ta);
                map.drawLayer(0, 0, g);
                // With a null strategy, drawing goes only to g and no buffer is shown.
                if (strat != null) {
                    strat.show();
                }
            } catch (Exception e) {
                System.err.println("Ocorreu uma excepção:");
                e.printStackTrace();
            }
        }
        return sair;
    }

    public INivel getMyNivel() {
        return myNivel;
    }

    public void setMyNivel(INivel myNivel) {
        this.myNivel = myNivel;
    }
}
