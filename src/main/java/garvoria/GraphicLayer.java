package garvoria;

import java.awt.Graphics;

/**
 * Abstraccao de uma camada grafica.
 * Uma camada grafica possui dimensoes, na sua totalidade e a janela
 * que se pode observar dessa camada total. Deve ainda ser possivel 
 * alterar a posicao da janela de observacao da camada grafica, assim 
 * como activar ou desactivar mecanismos de double-buffering. 
 * 
 */
public interface GraphicLayer {
    /** Obtem a largura total da camada grafica
     */
    public int getWidth();
    
    /** Obtem a altura total da camada grafica
     */
    public int getHeight();
    
    /** Capacidade da largura da janela de observacao da camada grafica
     */
    public int getViewportWidth();

    /** Capacidade da altura da janela de observacao da camada grafica
     */
    public int getViewportHeight();
    
    /** Indica se a camada grafica possui &quot;double-buffering&quot;.
     */
    public boolean isBuffered();
    
    /** Obtem a posicao em X da janela em que esta camada esta a ser observada.
     */
    public int getX();

    /** Obtem a posicao em Y da janela em que esta camada esta a ser observada.
     */
    public int getY();
    
    /** Define a posicao em X e Y da janela em que esta camada esta a ser observada.
     */
    public void setPosition(int x, int y);

    /** Activa ou desactiva mecanismos de double-buffering na camada grafica.
     */
    public void setBuffered(boolean b);
    
    /** Invoca o metodo para desenhar a camada grafica num contexto 
     * de uma janela, na posicao pretendida. 
     */
    public void drawLayer(int x, int y, Graphics g);

    
    
}
