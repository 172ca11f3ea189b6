package garvoria;

import java.awt.geom.Point2D;

/**
 * Ponto de coordenadas reais (double) usado nas posicoes
 * dos sprites e nos seus movimentos.
 */
public class Ponto extends Point2D.Double {

    public Ponto() {
        super();
    }

    public Ponto(double x, double y) {
        super(x, y);
    }

    public Ponto(Ponto p) {
        super(p.x, p.y);
    }

    /** Desloca o ponto de dx na horizontal e de dy na vertical.
     */
    public void translate(double dx, double dy) {
        x += dx;
        y += dy;
    }
}
