/*
 * Holds the pressed keys as a bit mask, one bit per constant; subclasses set mascara and
 * isTeclaPressionada tests a bit, so mascara 9 means CIMA and DIREITA.
 */
package garvoria;

public class Teclado
{
  public static final int BAIXO = 2;
  public static final int CIMA = 1;
  public static final int DESISTIR = 32;
  public static final int DIREITA = 8;
  public static final int DISPARAR = 16;
  public static final int ESQUERDA = 4;
  protected int mascara;

  public Teclado()
  {
    reset();
  }

  public boolean isTeclaPressionada(int tecla) {
    return (this.mascara & tecla) != 0;
  }

  protected void reset() {
    this.mascara = 0;
  }
}
