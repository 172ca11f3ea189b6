/*
 * Pairs a sprite with an activo flag that layers clear to mark it for removal.
 */
package garvoria;

class SpriteListHelper
{
  public boolean activo;
  public ISprite sprite;

  public SpriteListHelper(ISprite s)
  {
    this.sprite = s;
    this.activo = true;
  }
}
