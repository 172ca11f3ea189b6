/*
 * Abstract base for a game stage that keeps the frame, window and INivel given at construction for
 * subclasses to use.
 */
package garvoria.niveis;

import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferStrategy;

import garvoria.INivel;
import garvoria.NivelProxy;
import garvoria.TestFrame;

public abstract class NivelJogo {

    protected INivel nivel;
    protected Window wnd;
    protected TestFrame frame;

    public NivelJogo(TestFrame frame, Window wnd, INivel nivel) {
        this.frame = frame;
        this.wnd = wnd;
        this.nivel = nivel;
    }

    /**
     * Runs the stage and returns an int code; the subclasses here return either the nonzero value
     * that ended their loop or an INivel constant.
     */
    public abstract int executar(Graphics g, BufferStrategy strat,
            NivelProxy proxy);

    public INivel getNivel() {
        return nivel;
    }

}
