/*
 * Event describing a collision of type SPRITE_COLISION or MAP_COLISION; the other sprite is stored
 * only when given, and the two-argument constructor leaves it null.
 */
package garvoria;

import java.util.EventObject;

public class SpriteColisionEvent extends EventObject
{
  public static final int MAP_COLISION = 2;
  public static final int SPRITE_COLISION = 1;
  private Sprite colider;
  private int colisionType;

  public SpriteColisionEvent(Object source, int colisionType)
  {
    this(source, colisionType, null);
  }

  public SpriteColisionEvent(Object source, int colisionType, Sprite colider) {
    super(source);
    this.colisionType = colisionType;
    this.colider = colider;
  }

  public Sprite getColider() {
    return this.colider;
  }

  public int getColisionType() {
    return this.colisionType;
  }
}
