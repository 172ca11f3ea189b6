/*
 * Listener interface whose single method receives a SpriteMovementEvent.
 */
package garvoria;

import java.util.EventListener;

public abstract interface SpriteMovementListener extends EventListener
{
  public abstract void movementEnded(SpriteMovementEvent event);
}
