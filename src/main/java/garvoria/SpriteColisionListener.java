/*
 * Listener interface whose single method receives a SpriteColisionEvent.
 */
package garvoria;

import java.util.EventListener;

public abstract interface SpriteColisionListener extends EventListener
{
  public abstract void spriteColided(SpriteColisionEvent event);
}
