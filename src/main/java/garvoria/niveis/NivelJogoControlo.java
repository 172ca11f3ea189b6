/*
 * Adds a ControladorFluxoJogo to the base stage so subclasses can ask it which code to return; the
 * constructor's NivelProxy is stored as the base INivel, so calls on nivel go through the proxy.
 */
package garvoria.niveis;

import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferStrategy;

import garvoria.ControladorFluxoJogo;
import garvoria.NivelProxy;
import garvoria.TestFrame;

public abstract class NivelJogoControlo extends NivelJogo {

    private ControladorFluxoJogo controlador;

    public NivelJogoControlo(TestFrame frame, Window wnd, NivelProxy nivel,
            ControladorFluxoJogo controlador) {
        super(frame, wnd, nivel);
        this.controlador = controlador;
    }

    /**
     * Redeclared abstract, with the same signature as in NivelJogo.
     */
    public abstract int executar(Graphics g, BufferStrategy strat,
            NivelProxy proxy);

    public ControladorFluxoJogo getControlador() {
        return controlador;
    }
}
