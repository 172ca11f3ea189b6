package garvoria;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;

/**
 * Tile whose size comes from an AWT Image rather than from its own setters.
 */
public class BitmapTile extends Tile{

    private Image img;
    
    
    public BitmapTile(Image img) {
        // The image must already be loaded: AWT reports -1 for width and height until then.
        super(img.getWidth(null), img.getHeight(null));
        this.img = img;
    }
    
    
    
    public BitmapTile(String imgName, Component comp){
        img = Toolkit.getDefaultToolkit().getImage(imgName);
        try {
            // Blocks until the image is loaded, so the sizes read next are real. On failure the
            // exception is only printed.
            MediaTracker tracker = new MediaTracker(comp);
            tracker.addImage(img,0);
            tracker.waitForID(0);
            // Calls go through super because this class turns setWidth and setHeight into no-ops.
            super.setWidth(img.getWidth(null));
            super.setHeight(img.getHeight(null));
        }
        catch (Exception e) 
        {  System.out.println(e);  }
    }
    
    
    
    /** Desenha o conteúdo deste Tile numa posição determinada em coordenadas
     * de um contexto gráfico.
     * @param x posição em x, expressa em coordenadas globais do contexto gráfico
     * @param y posição em y, expressa em coordenadas globais do contexto gráfico
     * @param ofsx posição em x, expressa em coordenadas locais da tile
     * @param ofsy posição em y, expressa em coordenadas locais da tile
     * @param g contexto gráfico para o qual se deseja desenhar este tile
     */
    public void drawAt(int x, int y, int ofsx, int ofsy, Graphics g){
        // Copies from the offset to the tile edge and shrinks the destination to match. A 32-wide
        // tile with ofsx 10 draws 22 pixels.
        g.drawImage(img,
            x,y,x+getWidth()-ofsx,y+getHeight()-ofsy,
            ofsx,ofsy,getWidth(),getHeight(),null);        
    }
    
    
    /** Desenha o conteúdo deste Tile numa posição determinada em coordenadas
     * de um contexto gráfico.
     * @param x posição em x, expressa em coordenadas globais do contexto gráfico
     * @param y posição em y, expressa em coordenadas globais do contexto gráfico
     * @param g contexto gráfico para o qual se deseja desenhar este tile
     */
    public void drawAt(int x, int y, Graphics g){
        g.drawImage(img,x,y,null);
    }

    
    // independente da imagem
    public void setHeight(int h){}
    public void setWidth(int w){}
    
}
