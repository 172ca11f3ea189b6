/*
 * Sprite that draws a text string in a chosen font and colour over whatever tile the base Sprite
 * draws, at the same cached position. The Font is rebuilt from name, style and size in the
 * constructor and in setFont, so draw reuses one object.
 */
package garvoria;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class SpriteTexto extends Sprite
{
  private Color cor;
  private int estilo;
  private Font font;
  private String fonte;
  private int tamanho;
  private String texto;

  public SpriteTexto(String nome, Object objectoUtilizador, String texto, String fonte, int estilo, int tamanho, Color cor)
  {
    super(nome, objectoUtilizador);
    this.texto = texto;
    this.fonte = fonte;
    this.estilo = estilo;
    this.tamanho = tamanho;
    this.cor = cor;
    criarFonte();
  }

  public boolean colideCom(ISprite s)
  {
    // A text sprite never reports a collision when its own colideCom is asked.
    return false;
  }

  private void criarFonte() {
    this.font = new Font(this.fonte, this.estilo, this.tamanho);
  }

  public void draw(int ofsx, int ofsy, Graphics g)
  {
    super.draw(ofsx, ofsy, g);
    // Graphics.drawString places the text baseline, not its top, at y.
    int x = (int)Math.round(getUltimaPosicao().getX()) - ofsx;
    int y = (int)Math.round(getUltimaPosicao().getY()) - ofsy;
    g.setFont(this.font);
    g.setColor(this.cor);
    g.drawString(this.texto, x, y);
  }

  public Color getColor() {
    return this.cor;
  }

  public Font getFont() {
    return this.font;
  }

  public String getTexto() {
    return this.texto;
  }

  public void setColor(Color cor) {
    this.cor = cor;
  }

  public void setFont(String fonte, int estilo, int tamanho) {
    this.fonte = fonte;
    this.estilo = estilo;
    this.tamanho = tamanho;
    criarFonte();
  }

  public void setTexto(String texto) {
    this.texto = texto;
  }
}
