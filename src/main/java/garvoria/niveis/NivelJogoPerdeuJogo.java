/*
 * Game-over screen: it runs the inherited message loop, then resets the controller and returns
 * VOLTA_MENU, whatever code ended the loop.
 */
package garvoria.niveis;

import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferStrategy;

import garvoria.ControladorFluxoJogo;
import garvoria.INivel;
import garvoria.NivelProxy;
import garvoria.TestFrame;

public class NivelJogoPerdeuJogo extends NivelJogoMensagem {

    public NivelJogoPerdeuJogo(TestFrame frame, Window wnd, NivelProxy nivel,
            ControladorFluxoJogo pControlador, String ficheiro) {
        super(frame, wnd, nivel, pControlador, ficheiro);
    }

    @Override
    public int executar(Graphics g, BufferStrategy strat, NivelProxy proxy) {
        super.executar(g, strat, proxy);
        // The reset comes only after the screen has finished, so the controller keeps its state
        // while the message shows.
        getControlador().reiniciar();
        return INivel.VOLTA_MENU;
    }

}
