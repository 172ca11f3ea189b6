/*
 * Composites several GraphicLayer objects into one view. stackLayer appends a layer, makes it
 * unbuffered and grows the stack's total size to the largest layer. setPosition scales the
 * viewport origin into each layer's own size. Drawing fills black and then paints the layers in
 * insertion order, so later layers cover earlier ones, either directly or through one off-screen
 * image.
 */
package garvoria;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Stacks multiplas layers graficas.
 * Facilita a composicao de imagens de multiplas camadas.
 *  
 */
public class LayerStack implements GraphicLayer {
    private int posx;
    private int posy;

    private int maxX;
    private int maxY;
    
    private int viewW;
    private int viewH;
    
    private BufferedImage viewimg;

    private boolean useBuffer;

    private LinkedList maps = new LinkedList();

    public LayerStack(int viewWidth, int viewHeight, boolean useBuffer){
        this.viewW = viewWidth;
        this.viewH = viewHeight;
        // Set to the opposite first so that setBuffered sees a change. A true argument then
        // allocates viewimg; without this step it would stay null.
        this.useBuffer = !useBuffer;
        setBuffered(useBuffer);
    }
    
    public void drawLayer(int x, int y, Graphics g) {
        // Re-renders the whole stack on every draw, so changes inside any layer show up without a
        // separate notification.
        regenerateCurrentView();
        if (!useBuffer)
            drawMapDirectly(x,y,g);
        else
            g.drawImage(viewimg,x,y,null);
    }
    
    /**
     * Every layer gets the same x and y, so all of them are aligned to the stack's origin.
     */
    public void drawMapDirectly(int x,int y,Graphics g){
        g.setColor(Color.black);
        g.fillRect(x,y, viewW, viewH);

        Iterator it = maps.iterator();
        while (it.hasNext()){
            GraphicLayer map = (GraphicLayer)it.next();
            map.drawLayer(x,y,g);
        }
    }

    public int getHeight() {
        return maxY;
    }

    public int getViewportHeight() {
        return viewH;
    }

    public int getViewportWidth() {
        return viewW;
    }

    public int getWidth() {
        return maxX;
    }

    public int getX() {
        return posx;
    }

    public int getY() {
        return posy;
    }

    public boolean isBuffered() {
        return useBuffer;
    }

    /**
     * Regenera a view imagem, em caso de ocorrer alguma alteração desta 
     * janela de observacao.
     */
    private void regenerateCurrentView(){
        if (useBuffer){
            Graphics g = viewimg.createGraphics();
            drawMapDirectly(0,0,g);
            g.dispose();
        }
    }
    
    public void setBuffered(boolean useBuffer) {
        if (useBuffer != this.useBuffer){
            this.useBuffer = useBuffer;
            if (useBuffer){
                viewimg = new BufferedImage(viewW,viewH, BufferedImage.TYPE_INT_RGB);
                regenerateCurrentView();
            }else
                viewimg = null;
        }
    }

    
    public void setPosition(int x, int y) {
        // Clamps to the range where the viewport fits. When the total is smaller than the
        // viewport, max with 0 keeps the position at 0.
        this.posx = Math.max(0,Math.min(x,maxX-viewW));
        this.posy = Math.max(0,Math.min(y,maxY-viewH));

            Iterator it = maps.iterator();
        while (it.hasNext()){
            GraphicLayer m = (GraphicLayer)it.next();
            // Scales in proportion to each layer's size. With a stack 2000 wide, a layer 1000 wide
            // and posx 400, the layer receives x 200.
            m.setPosition( // aplica escala de forma suposta (arbitraria)
                (int)Math.round(posx*m.getWidth()/(double)maxX),
                (int)Math.round(posy*m.getHeight()/(double)maxY));
        }
        
        regenerateCurrentView();
    }

    /**
     * Adiciona uma camada grafica abstracta
     */
    public void stackLayer(GraphicLayer layer){
        // Only the stack keeps an off-screen copy, and each layer paints straight into it.
        layer.setBuffered(false);
        maxX = Math.max(maxX, layer.getWidth());
        maxY = Math.max(maxY, layer.getHeight());
        maps.addLast(layer);
        regenerateCurrentView();
    }

    /**
     * Remove a ultima layer adicionada.
     */
    public GraphicLayer unstackLayer(){
        // maxX and maxY do not shrink after a removal. On an empty stack, removeLast throws
        // NoSuchElementException.
        return (GraphicLayer)maps.removeLast();
    }
}
