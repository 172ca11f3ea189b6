/*
 * Lost-life screen: it reports the lost life to the controller with INICIAR_JOGO. When the
 * controller answers with a different code, that code is returned and nothing is shown; otherwise
 * the message loop runs and INICIAR_JOGO is returned.
 */
package garvoria.niveis;

import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferStrategy;

import garvoria.ControladorFluxoJogo;
import garvoria.INivel;
import garvoria.NivelProxy;
import garvoria.TestFrame;

public class NivelJogoPerdeuVida extends NivelJogoMensagem {

    public NivelJogoPerdeuVida(TestFrame frame, Window wnd, NivelProxy nivel,
            ControladorFluxoJogo pControlador, String ficheiro) {
        super(frame, wnd, nivel, pControlador, ficheiro);
    }

    @Override
    public int executar(Graphics g, BufferStrategy strat, NivelProxy proxy) {
        int saida = getControlador().perderVida(INivel.INICIAR_JOGO);
        if (saida != INivel.INICIAR_JOGO) {
            return saida;
        }
        // The loop's exit code is ignored here.
        super.executar(g, strat, proxy);
        return INivel.INICIAR_JOGO;
    }

}
