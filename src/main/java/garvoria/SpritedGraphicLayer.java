/*
 * Map layer that also owns a list of sprites wrapped in SpriteListHelper. New sprites wait in a
 * pending list, and removed ones are only flagged, so listeners called during updateSprites never
 * change the list being walked. updateSprites walks from the last update time to the new one in
 * steps of at most one second. Each step advances every sprite, reports sprite-to-sprite
 * collisions and checks for ended movements. drawMapDirectly paints the sprites over the map,
 * shifted by the layer's position.
 */
package garvoria;

import java.awt.Component;
import java.awt.Graphics;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

public class SpritedGraphicLayer extends GraphicLayerImpl
{
  private static final int INTERVALO_DETECCAO_COLISAO = 1000;
  private long lastUpdate;
  private LinkedList novosSprites;
  private Random r;
  private LinkedList sprites = new LinkedList();

  public SpritedGraphicLayer(int posx, int posy, int vw, int vh, Component comp, boolean useBuffer)
  {
    super(posx, posy, vw, vh, comp, useBuffer);
    this.novosSprites = new LinkedList();
    // A negative value means no update has run yet; the first updateSprites then runs a single
    // step at its own time.
    this.lastUpdate = -1L;
    this.r = new Random();
  }

  private void addNewSprites() {
    this.sprites.addAll(this.novosSprites);
    this.novosSprites.clear();
  }

  public synchronized void addSprite(ISprite sprite) {
    this.novosSprites.add(new SpriteListHelper(sprite));
  }

  protected synchronized void drawMapDirectly(int x, int y, Graphics graph) {
    super.drawMapDirectly(x, y, graph);

    for (Iterator it = this.sprites.iterator(); it.hasNext(); ) {
      SpriteListHelper s = (SpriteListHelper)it.next();
      s.sprite.draw(getX(), getY(), graph);
    }
  }

  public int getNumSprites() {
    return this.sprites.size();
  }

  /**
   * The iterator yields SpriteListHelper objects, not the sprites themselves.
   */
  public Iterator getSprites() {
    return this.sprites.iterator();
  }

  private void removeInactiveSprites() {
    LinkedList remover = new LinkedList();

    for (Iterator it = this.sprites.iterator(); it.hasNext(); ) {
      SpriteListHelper s = (SpriteListHelper)it.next();
      if (!s.activo) {
        remover.add(s);
      }
    }
    this.sprites.removeAll(remover);
  }

  public synchronized void removeSprite(ISprite sprite)
  {
    // A pending sprite is simply dropped. A listed one is flagged and moved to (-100, -100) with a
    // movement at time 0, and it stays in the list until the next purge.
    this.novosSprites.removeIf(s -> ((SpriteListHelper)s).sprite == sprite);
    Iterator it = this.sprites.iterator();
    while (it.hasNext()) {
      SpriteListHelper s = (SpriteListHelper)it.next();
      if (s.sprite == sprite) {
        s.activo = false;
        s.sprite.colocarEm(new Ponto(-100.0D, -100.0D), 0L);
        return;
      }
    }
  }

  public synchronized void updateSprites(long time)
  {
    addNewSprites();

    if (this.lastUpdate < 0L) {
      this.lastUpdate = time;
    }
    // Steps run at lastUpdate, then every 1000 ms, with a last step exactly at time; for example,
    // lastUpdate 1000 and time 3500 give steps at 1000, 2000, 3000 and 3500.
    long ta = this.lastUpdate;
    do
    {
      Iterator it;
      for (it = this.sprites.iterator(); it.hasNext(); ) {
        ISprite s = ((SpriteListHelper)it.next()).sprite;
        s.avancarTempo(ta);
      }
      it = this.sprites.iterator();

      while (it.hasNext()) {
        SpriteListHelper s = (SpriteListHelper)it.next();
        if (s.activo) {
          // so testa contra os sprites seguintes na lista
          Iterator it2 = this.sprites.iterator();
          while (it2.hasNext()) {
            ISprite s2 = ((SpriteListHelper)it2.next()).sprite;

            if (s2 == s.sprite)
              break;
          }
          while (it2.hasNext()) {
            SpriteListHelper s2 = (SpriteListHelper)it2.next();
            if ((s2.activo) && (s2.sprite.colideCom(s.sprite))) {
              s.sprite.fireSpriteColided(s2.sprite, ta);
            }
          }
        }
      }
      for (it = this.sprites.iterator(); it.hasNext(); ) {
        SpriteListHelper sh = (SpriteListHelper)it.next();

        if (sh.activo) {
          ISprite s = sh.sprite;
          if (s.getDeslocamento().terminouDeslocamento(ta)) {
            s.fireMovementEnded(ta);
          }
        }
      }
      removeInactiveSprites();
      addNewSprites();

      if (ta == time)
      {
        ta += INTERVALO_DETECCAO_COLISAO;
      }
      else {
        ta = Math.min(ta + INTERVALO_DETECCAO_COLISAO, time);
      }
    }

    while (ta <= time);

    this.lastUpdate = time;
  }
}
