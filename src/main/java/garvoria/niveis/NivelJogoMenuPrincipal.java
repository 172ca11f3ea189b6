/*
 * Runs the main menu. The constructor puts a MenuPrincipal level in the proxy and loads
 * MenuPrincipal.txt at 640x480. executar restarts the proxy, then loops through iterate, sprite
 * update, vertical scroll and draw until iterar returns nonzero, and it returns that value.
 * Because incy is 0, the map stays at 0,0.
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

import jogo.MenuPrincipal;

public class NivelJogoMenuPrincipal extends NivelJogoControlo {
    private LayerStack map;
    private INivel myNivel;
    private NivelLoader loader = null;
    private SpritedTileMap sprites;

    public NivelJogoMenuPrincipal(TestFrame frame, Window wnd, NivelProxy proxy,
            ControladorFluxoJogo controlador) {
        super(frame, wnd, proxy, controlador);
        long tempo = System.currentTimeMillis();
        myNivel = new MenuPrincipal();
        proxy.setNivel(myNivel);
        loader = new NivelLoader("MenuPrincipal.txt", frame, 640, 480, proxy,
                tempo);
        map = loader.layers;
        sprites = loader.stacked;
    }

    @Override
    public int executar(Graphics g, BufferStrategy strat, NivelProxy proxy) {
        // Vertical scroll speed in pixels per second; at 0, y never changes.
        int incy = 0;
        long dt = System.currentTimeMillis();
        int sair = 0;
        double x = 0, y = 0;
        proxy.setNivel(myNivel);
        // The proxy is restarted with dt, so the first frame's elapsed time is measured from this
        // same instant.
        proxy.reiniciar(dt);
        while (sair == 0) {
            try {
                long ta = System.currentTimeMillis();
                Rectangle rect = new Rectangle(map.getX(), map.getY(), map
                        .getX()
                        + map.getViewportWidth(), map.getY()
                        + map.getViewportHeight());
                sair = this.nivel.iterar(ta, rect);
                Thread.yield();
                // Adds speed times seconds since the last frame: incy 30 and a 50 ms frame add 1.5
                // pixels. dt is set to ta only after this, so each frame counts just its own
                // interval.
                y = y + incy * (ta - dt) / 1000.0;
                sprites.updateSprites(ta);
                // y stays a double and is only rounded here, so fractional steps add up across
                // frames instead of being lost.
                map.setPosition((int) Math.round(x), (int) Math.round(y));
                dt = ta;
                map.drawLayer(0, 0, g);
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

}
