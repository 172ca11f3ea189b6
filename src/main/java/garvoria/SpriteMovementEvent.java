/*
 * Event carrying the time a movement ended and the Deslocamento it concerns, both fixed at
 * construction.
 */
package garvoria;

import java.util.EventObject;

public class SpriteMovementEvent extends EventObject
{
  private Deslocamento movimento;
  private long timeEnded;

  public SpriteMovementEvent(Object source, long timeEnded, Deslocamento movimento)
  {
    super(source);
    this.timeEnded = timeEnded;
    this.movimento = movimento;
  }

  public Deslocamento getMovimento() {
    return this.movimento;
  }

  public long getTimeEnded() {
    return this.timeEnded;
  }
}
