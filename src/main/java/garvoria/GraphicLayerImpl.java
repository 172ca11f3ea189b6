package garvoria;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * Implementacao base de uma camada grafica.
 * Esta implementacao e usada para criar camadas graficas com 
 * implementacoes mais eficientes para certos tipos especificos de mapas.
 * 
 */
public class GraphicLayerImpl implements GraphicLayer {
    /**
     * Base layer: subclasses set totalW and totalH and override drawMapDirectly. By itself this
     * class draws nothing.
     */
    protected int posx;
    protected int posy;

    protected int totalW;
    protected int totalH;
    
    protected int viewW;
    protected int viewH;
    
    /**
     * Covers only the viewport, not the whole layer.
     */
    protected BufferedImage viewimg;

    protected boolean useBuffer;
    protected Component component;

    
    
    /** Construtor base de uma GraphicLayer.
     * @param x pos inicial em X de observacao horizontal desta camada
     * @param y pos inicial em Y de observacao vertical desta camada
     * @param vw largura do volume de observacao da (janela) camada
     * @param vh altura do volume de observacao da (janela) camada
     * @param comp componente de rendimento da camada
     */
    public GraphicLayerImpl(int x, int y, int vw, int vh, Component comp, boolean useBuffer){
        // No buffer image is created here; only setBuffered creates one, and only when the flag
        // changes.
        this.posx = x;
        this.posy = y;
        this.viewW = vw;
        this.viewH = vh;
        this.useBuffer = useBuffer;
        this.component = comp;
    }

    
    /** Desenha esta camada no contexto grafico especificado.
     * @param x posicao horizontal em pontos absolutos do contexto grafico em que se 
     * deve colocar a area base de observacao da camada grafica 
     * @param y posicao vertical em pontos absolutos do contexto grafico em que se 
     * deve colocar a area base de observacao da camada grafica 
     * @param g contexto grafico em que se pretende colocar a janela de observacao
     * da camada grafica
     */
    public void drawLayer(int x, int y, Graphics g) {
        // Buffered mode shows the image from the last regenerateCurrentView, not a fresh drawing.
        if (!useBuffer)
            drawMapDirectly(x,y,g);
        else
            g.drawImage(viewimg,x,y,null);
    }
    
    
    /** Desenha esta camada no contexto grafico especificado, sem recurso 
     * ao double Buffering.
     * Não implementado nesta classe.
     */
    protected void drawMapDirectly(int x,int y,Graphics graph){}

    
    /** Obtem a altura total desta camada grafica (altura da camada e nao apenas da janela de observação).
     * @return altura total desta camada grafica
     */
    public int getHeight() {
        return totalH;
    }


    /** Obtem a altura da janela de observacao desta camada grafica.
     * @return capcidade da janela de observacao (altura) desta camada grafica
     */
    public int getViewportHeight() {
        return viewH;
    }


    /** Obtem a largura da janela de observacao desta camada grafica.
     * @return capcidade da janela de observacao (largura) desta camada grafica
     */
    public int getViewportWidth() {
        return viewW;
    }


    /** Obtem a largura total desta camada grafica (largura da camada e nao apenas da janela de observação).
     * @return largura total desta camada grafica
     */
    public int getWidth() {
        return totalW;
    }


    /** Obtem a posicao em X da janela de observacao horizontal desta camada.
     * @return pos inicial em X de observacao horizontal desta camada
     */
    public int getX() {
        return posx;
    }


    /** Obtem a posicao em Y da janela de observacao vertical desta camada.
     * @return pos inicial em Y de observacao vertical desta camada
     */
    public int getY() {
        return posy;
    }


    /** Indica se esta camada grafica opera em Double Buffering ou 
     * em rendering imediato.
     * @return true se esta classe opera em Double Buffering ou 
     * false caso este opere em modo de rendering imediato (nao bufferizado)
     */
    public boolean isBuffered() {
        return useBuffer;
    }

    
    /** Regenera a view imagem, em caso de ocorrer alguma alteração 
     * desta janela de observacao.
     */
     protected void regenerateCurrentView(){
         // Drawn at 0,0 because viewimg holds only the viewport.
         if (useBuffer){
            Graphics g = viewimg.createGraphics();
            drawMapDirectly(0,0,g);
            g.dispose();
         }
     }
    

    /** Activa ou desactiva o Double-Buffering desta camada generica. 
     */
    public void setBuffered(boolean useBuffer){
        if (useBuffer != this.useBuffer){
            this.useBuffer = useBuffer;
            if (useBuffer){
                // TYPE_INT_RGB has no alpha, so a buffered layer hides whatever lies beneath it.
                viewimg = new BufferedImage(viewW,viewH, BufferedImage.TYPE_INT_RGB);
                regenerateCurrentView();
            }else
                viewimg = null;
        }
    }


    
    /** Define a posicao corrente do mapa visivel.
     * @param x pos inicial em X de observacao horizontal desta camada
     * @param y pos inicial em Y de observacao vertical desta camada
     */
    public void setPosition(int x, int y) {
        // Keeps the viewport inside the layer. With total 1000 and view 320, x is limited to
        // 0..680. A layer smaller than its view is pinned at 0.
        posx = Math.max(0, Math.min(x,totalW-viewW));
        posy = Math.max(0, Math.min(y,totalH-viewH));
        regenerateCurrentView();
    }


}
