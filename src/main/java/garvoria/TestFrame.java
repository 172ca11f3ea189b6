package garvoria;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferStrategy;

import garvoria.niveis.NivelJogo;

import jogo.NivelVazio;

/**
 * Janela do jogo (640x480) e ponto de entrada do programa.
 * Entrega as teclas ao nivel corrente, atraves do NivelProxy,
 * e executa o fluxo de ecras do ControladorFluxoJogo.
 */
public class TestFrame extends Frame implements KeyListener {

    /** Teclas mantidas premidas (setas, Ctrl e Escape) */
    private Mascara teclado = new Mascara();
    private NivelProxy proxy;

    public TestFrame(NivelProxy proxy) {
        super("Xenon 2004");
        this.proxy = proxy;
        setUndecorated(true);
        setSize(640, 480);
        setIgnoreRepaint(true);
        addKeyListener(this);
    }

    /** Obtem o nivel a jogar em cada novo ecra de jogo.
     */
    public INivel obterNivel() {
        return new NivelVazio();
    }

    public void keyPressed(KeyEvent e) {
        teclado.activa(flagDaTecla(e.getKeyCode()));
        proxy.keyPressed(teclado, e.getKeyCode(), System.currentTimeMillis());
    }

    public void keyReleased(KeyEvent e) {
        teclado.desactiva(flagDaTecla(e.getKeyCode()));
        proxy.keyReleased(teclado, e.getKeyCode(), System.currentTimeMillis());
    }

    public void keyTyped(KeyEvent e) {
    }

    /** Flag do Teclado correspondente a uma tecla (0 se nenhuma).
     */
    private static int flagDaTecla(int keyCode) {
        switch (keyCode) {
            case KeyEvent.VK_UP:      return Teclado.CIMA;
            case KeyEvent.VK_DOWN:    return Teclado.BAIXO;
            case KeyEvent.VK_LEFT:    return Teclado.ESQUERDA;
            case KeyEvent.VK_RIGHT:   return Teclado.DIREITA;
            case KeyEvent.VK_CONTROL: return Teclado.DISPARAR;
            case KeyEvent.VK_ESCAPE:  return Teclado.DESISTIR;
            default:                  return 0;
        }
    }

    public static void main(String[] args) {
        NivelProxy proxy = new NivelProxy(null);
        TestFrame frame = new TestFrame(proxy);
        frame.setVisible(true);
        frame.requestFocus();
        frame.createBufferStrategy(2);
        BufferStrategy strategy = frame.getBufferStrategy();
        Graphics g = strategy.getDrawGraphics();

        ControladorFluxoJogo controlador = new ControladorFluxoJogo(frame, frame, proxy);
        NivelJogo nivel = controlador.getNivelActual();
        while (nivel != null)
            nivel = controlador.obterProximo(nivel.executar(g, strategy, proxy));
        System.exit(0);
    }
}
