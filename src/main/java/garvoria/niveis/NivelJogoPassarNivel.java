/*
 * Level-advance screen: it asks the controller to advance, and only when the answer is
 * PASSAR_NIVEL does it show the inherited message loop and return INICIAR_JOGO. Any other answer
 * is returned at once and nothing is shown.
 */
package garvoria.niveis;

import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferStrategy;

import garvoria.ControladorFluxoJogo;
import garvoria.INivel;
import garvoria.NivelProxy;
import garvoria.TestFrame;

public class NivelJogoPassarNivel extends NivelJogoMensagem {

    public NivelJogoPassarNivel(TestFrame frame, Window wnd, NivelProxy nivel,
            ControladorFluxoJogo pControlador, String ficheiro) {
        super(frame, wnd, nivel, pControlador, ficheiro);
    }

    @Override
    public int executar(Graphics g, BufferStrategy strat, NivelProxy proxy) {
        int saida = getControlador().passarNivel();
        if(saida!=INivel.PASSAR_NIVEL){
            return saida;
        }
        // The loop's own exit code is discarded; INICIAR_JOGO is returned after it.
        super.executar(g, strat, proxy);
        return INivel.INICIAR_JOGO;
    }

}
