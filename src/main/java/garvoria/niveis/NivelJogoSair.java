/*
 * Exit screen that reuses the message loop with a NivelCreditos level in place of the timed one;
 * everything else comes from NivelJogoMensagem.
 */
package garvoria.niveis;

import java.awt.Window;

import garvoria.ControladorFluxoJogo;
import garvoria.INivel;
import garvoria.NivelProxy;
import garvoria.TestFrame;

import jogo.NivelCreditos;

public class NivelJogoSair extends NivelJogoMensagem {
    public NivelJogoSair(TestFrame frame, Window wnd, NivelProxy nivel,
            ControladorFluxoJogo pControlador, String ficheiro) {
        super(frame, wnd, nivel, pControlador, ficheiro);
    }

    @Override
    public INivel criarNivel() {
        return new NivelCreditos();
    }
}
