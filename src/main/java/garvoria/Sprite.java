/*
 * Keeps a sprite's named animations, its current straight movement (a Deslocamento) and three
 * lists of listeners that are called by reflection. avancarTempo advances the current animation
 * and caches the frame and position in ultimaTile and ultimaPos. colideCom and draw read only
 * those cached values, so they reflect the time of the last avancarTempo call. setAnimacao either
 * swaps the animation at once or queues one in proximaAnim, which avancarTempo or getCurrentTile
 * switch in once the current one reports it has ended. Add and remove replace each listener list
 * with a modified copy, so the fire methods can walk the vector they read without locking.
 */
package garvoria;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JOptionPane;

public class Sprite implements ISprite
{
  private boolean activo;
  private AnimacaoSprite animActual;
  private Hashtable animacoes;
  private Deslocamento deslocamento;
  private String nome;
  private Object objectoUtilizador;
  private AnimacaoSprite proximaAnim;
  private transient Vector scenarioColisionListeners;
  private transient Vector spriteColisionListeners;
  private transient Vector spriteMovementListeners;
  /**
   * Time in milliseconds of the last avancarTempo, getCurrentTile or setAnimacao call; the elapsed
   * time given to the animation is measured from it.
   */
  private long tempo;
  private Ponto ultimaPos;
  private Tile ultimaTile;

  public Sprite(String nome, Object objectoUtilizador)
  {
    this.animacoes = new Hashtable();
    this.proximaAnim = null;
    this.animActual = null;
    this.objectoUtilizador = objectoUtilizador;
    this.nome = nome;
    this.deslocamento = new Deslocamento(new Ponto(0.0D, 0.0D), new Ponto(0.0D, 0.0D), 0L, 0L);
    // A tile exists before any animation is set, so draw and colideCom have something to draw and
    // measure.
    this.ultimaTile = new TransparentTile(0, 0);
    this.ultimaPos = this.deslocamento.getPosicao(0L);
    this.activo = true;
  }

  public synchronized void addScenarioColisionListener(Object handler, String nomeMetodo)
  {
    // Works on a copy and publishes it only when the handler is new; duplicates are judged by
    // Vector.contains, that is by the handler object's equals.
    Vector v = this.scenarioColisionListeners == null ? new Vector(2) : (Vector)this.scenarioColisionListeners.clone();

    try {
      ScenarioColisionHandler ch = new ScenarioColisionHandler(handler, nomeMetodo);

      if (!v.contains(ch)) {
        v.addElement(ch);
        this.scenarioColisionListeners = v;
      }
    }
    catch (NoSuchMethodException exc) {
      // A method that cannot be found is printed and nothing is registered; a SecurityException
      // also leaves the list unchanged.
      exc.printStackTrace();
    }
    catch (SecurityException exc) {
    }
  }

  public synchronized void addSpriteColisionListener(Object handler, String nomeMetodo)
  {
    Vector v = this.spriteColisionListeners == null ? new Vector(2) : (Vector)this.spriteColisionListeners.clone();
    // No method lookup happens here: the parameter type of the collision method depends on the
    // other sprite's user object, so fireSpriteColided resolves it on each call.
    ColisionHandler ch = new ColisionHandler(handler, nomeMetodo);

    if (!v.contains(ch)) {
      v.addElement(ch);
      this.spriteColisionListeners = v;
    }
  }

  public synchronized void addSpriteMovementListener(Object handler, String nomeMetodo)
  {
    Vector v = this.spriteMovementListeners == null ? new Vector(2) : (Vector)this.spriteMovementListeners.clone();

    try {
      MovementHandler mh = new MovementHandler(handler, nomeMetodo);

      if (!v.contains(mh)) {
        v.addElement(mh);
        this.spriteMovementListeners = v;
      }
    }
    catch (NoSuchMethodException exc) {
      exc.printStackTrace();
    }
    catch (SecurityException exc) {
    }
  }

  public void adicionarAnimacao(String nome, AnimacaoSprite anim)
  {
    this.animacoes.put(nome, anim);
  }

  public void avancarTempo(long tempo)
  {
    // Elapsed seconds since the last update; for example, tempo 1500 after 1000 gives 0.5.
    double ts = (tempo - this.tempo) / 1000.0D;

    if (this.animActual != null) {
      this.animActual.avancarAnimacao(ts);
      // A finished animation stays current unless one is queued, and the queued one starts at this
      // call's time.
      if ((this.animActual.animacaoTerminou()) && (this.proximaAnim != null)) {
        this.animActual = this.proximaAnim;
        this.animActual.iniciarAnimacao(tempo);
        this.proximaAnim = null;
      }
      this.ultimaTile = this.animActual.obterFrame();
    }
    this.ultimaPos = this.deslocamento.getPosicao(tempo);
    this.tempo = tempo;
  }

  public boolean colideCom(ISprite s)
  {
    if ((this.ultimaPos == null) || (this.ultimaTile == null)) {
      return false;
    }

    // The bounding box comes from the rounded position and the frame size; for example, position
    // (10.6, 3.2) with a 16x16 frame gives x 11, y 3, width 16, height 16. The other sprite's
    // cached position and tile are used without a null check.
    Rectangle r1 = new Rectangle((int)Math.round(this.ultimaPos.getX()), (int)Math.round(this.ultimaPos.getY()), this.ultimaTile.getWidth(), this.ultimaTile.getHeight());
    Rectangle r2 = new Rectangle((int)Math.round(s.getUltimaPosicao().getX()), (int)Math.round(s.getUltimaPosicao().getY()), s.getUltimaTile().getWidth(), s.getUltimaTile().getHeight());

    return r1.intersects(r2);
  }

  public void colocarEm(Ponto p, long tempo) {
    // A movement with duration 0 that starts at tempo.
    movimentarPara(p, tempo, 0L);
  }

  public void draw(int ofsx, int ofsy, Graphics g)
  {
    if ((this.ultimaTile != null) && (this.ultimaPos != null))
      this.ultimaTile.drawAt((int)Math.round(this.ultimaPos.getX()) - ofsx, (int)Math.round(this.ultimaPos.getY()) - ofsy, g);
  }

  public void fireMovementEnded(long time)
  {
    Vector listeners = this.spriteMovementListeners;

    if (listeners == null) {
      return;
    }
    int count = listeners.size();
    // The time is boxed once and passed as the single argument to each handler's method.
    Long lng = new Long(time);

    for (int i = 0; i < count; i++) {
      MovementHandler ch = (MovementHandler)listeners.get(i);
      try
      {
        ch.metodo.invoke(ch.handler, new Object[] { lng });
      }
      catch (InvocationTargetException exc)
      {
        // Exceptions thrown inside a handler are printed and the loop goes on; the other
        // reflective failures are ignored.
        exc.printStackTrace();
      }
      catch (IllegalArgumentException exc)
      {
      }
      catch (IllegalAccessException exc)
      {
      }
      catch (SecurityException exc)
      {
      }
    }
  }

  public void fireSpriteColided(ISprite s2, long tempo)
  {
    if (this.spriteColisionListeners == null) {
      return;
    }
    Vector listeners = this.spriteColisionListeners;
    int count = listeners.size();
    Long lng = new Long(tempo);

    for (int i = 0; i < count; i++)
    {
      ColisionHandler ch = (ColisionHandler)listeners.get(i);

      boolean invocou = false;

      // procura o metodo a partir da classe do objecto, subindo pelas superclasses
      Class cl = s2.getObjectoUtilizador().getClass();
      while (true) {
        try {
          // getMethod finds only public methods with parameters (class, long). For a user object
          // of class B extending A, it tries m(B, long), then m(A, long), then m(Object, long). At
          // most one method is called per listener, and a listener with no match is skipped.
          Method meth = ch.handler.getClass().getMethod(ch.methodName, new Class[] { cl, Long.TYPE });
          try
          {
            meth.invoke(ch.handler, new Object[] { s2.getObjectoUtilizador(), lng });
            invocou = true;
          }
          catch (InvocationTargetException exc)
          {
            exc.printStackTrace();
            // An exception thrown inside the handler shows a dialog and ends the program.
            JOptionPane.showMessageDialog(null, exc + "\n" + exc.getCause());

            System.exit(0);
          }
          catch (IllegalAccessException exc)
          {
            exc.printStackTrace();
            JOptionPane.showMessageDialog(null, "O m\u00e9todo " + ch.methodName + "(" + cl.getName() + ") deveria ser publico!");
            // After the dialog the search stops for this listener.
            break;
          }
        }
        catch (NoSuchMethodException exc)
        {
          cl = cl.getSuperclass();
        }

        // The loop stops after a successful call or once the superclass chain runs out.
        if ((invocou) || (cl == null)) {
          break;
        }
      }
    }
  }

  public void fireSpriteColidedScenario(long tempo)
  {
    Vector listeners = this.scenarioColisionListeners;

    if (listeners == null) {
      return;
    }
    int count = listeners.size();
    Long lng = new Long(tempo);

    for (int i = 0; i < count; i++) {
      ScenarioColisionHandler ch = (ScenarioColisionHandler)listeners.get(i);
      try
      {
        ch.metodo.invoke(ch.handler, new Object[] { lng });
      }
      catch (InvocationTargetException exc)
      {
        exc.printStackTrace();
      }
      catch (IllegalArgumentException exc)
      {
      }
      catch (IllegalAccessException exc)
      {
      }
      catch (SecurityException exc)
      {
      }
    }
  }

  public AnimacaoSprite getAnimacaoActual()
  {
    return this.animActual;
  }

  /**
   * Advances the animation by the seconds since the last call and returns its frame, or null when
   * there is no animation. The current animation is replaced by the queued one when it has ended
   * or when obterFrame returns null. Unlike avancarTempo, an ended animation with nothing queued
   * is dropped.
   */
  public Tile getCurrentTile(long tempo)
  {
    double dif = (tempo - this.tempo) / 1000.0D;

    // The stored time is updated first, so every return path leaves it at tempo.
    this.tempo = tempo;
    if ((this.animActual == null) && (this.proximaAnim == null)) {
      return null;
    }

    if ((this.animActual != null) && (this.animActual.animacaoTerminou())) {
      this.animActual = this.proximaAnim;
      if (this.animActual != null) {
        this.animActual.iniciarAnimacao(tempo);
      }
      this.proximaAnim = null;
    }

    if (this.animActual != null) {
      Tile t = this.animActual.obterFrame(dif);

      if (t == null) {
        this.animActual = this.proximaAnim;
        if (this.animActual != null) {
          this.animActual.iniciarAnimacao(tempo);
          t = this.animActual.obterFrame(dif);
        }
        this.proximaAnim = null;
      }
      return t;
    }

    // There is no current animation but one is queued, so it starts now.
    Tile t = null;
    this.animActual = this.proximaAnim;
    if (this.animActual != null) {
      this.animActual.iniciarAnimacao(tempo);
      t = this.animActual.obterFrame(dif);
      this.proximaAnim = null;
    }

    return t;
  }

  public Deslocamento getDeslocamento()
  {
    return this.deslocamento;
  }

  public int getHeight()
  {
    // Returns 0 while no animation is current.
    return this.animActual != null ? this.animActual.getTiles().getHeight() : 0;
  }

  public String getNome()
  {
    return this.nome;
  }
  public Object getObjectoUtilizador() {
    return this.objectoUtilizador;
  }

  public Ponto getPosicao(long tempo) {
    return this.deslocamento.getPosicao(tempo);
  }

  public Ponto getUltimaPosicao()
  {
    return this.ultimaPos;
  }

  public Tile getUltimaTile()
  {
    return this.ultimaTile;
  }

  public int getWidth()
  {
    return this.animActual != null ? this.animActual.getTiles().getWidth() : 0;
  }

  public void movimentarPara(Ponto p, long tempoInicio, long tempoMov)
  {
    // The new movement starts where the old one places the sprite at tempoInicio, so a sprite
    // redirected mid-move continues from its present point; ultimaPos is refreshed at once.
    this.ultimaPos = this.deslocamento.getPosicao(tempoInicio);

    this.deslocamento = new Deslocamento(this.ultimaPos, p, tempoMov, tempoInicio);
  }

  public synchronized void removeScenarioColisionListener(Object handler, String nomeMetodo)
  {
    try
    {
      ScenarioColisionHandler ch = new ScenarioColisionHandler(handler, nomeMetodo);

      // Removal also publishes a copy; any exception, including a missing method, leaves the list
      // unchanged.
      if ((this.scenarioColisionListeners != null) && (this.scenarioColisionListeners.contains(ch))) {
        Vector v = (Vector)this.scenarioColisionListeners.clone();
        v.removeElement(ch);
        this.scenarioColisionListeners = v;
      }
    }
    catch (Exception exc)
    {
    }
  }

  public synchronized void removeSpriteColisionListener(Object handler, String nomeMetodo)
  {
    ColisionHandler ch = new ColisionHandler(handler, nomeMetodo);

    if ((this.spriteColisionListeners != null) && (this.spriteColisionListeners.contains(ch))) {
      Vector v = (Vector)this.spriteColisionListeners.clone();
      v.removeElement(ch);
      this.spriteColisionListeners = v;
    }
  }

  public synchronized void removeSpriteMovementListener(Object handler, String nomeMetodo)
  {
    try
    {
      MovementHandler mh = new MovementHandler(handler, nomeMetodo);

      if ((this.spriteMovementListeners != null) && (this.spriteMovementListeners.contains(mh))) {
        Vector v = (Vector)this.spriteMovementListeners.clone();
        v.removeElement(mh);
        this.spriteMovementListeners = v;
      }
    }
    catch (Exception exc)
    {
    }
  }

  /**
   * With terminarActual, the named animation is queued and the current one is told to stop, to be
   * swapped in once it reports it has ended; if nothing is current, it starts at once. Without it,
   * the named animation replaces the current one immediately and any queued one is dropped. An
   * unknown name yields null from the table.
   */
  public void setAnimacao(String nome, boolean terminarActual, long tempo)
  {
    if (terminarActual) {
      this.proximaAnim = ((AnimacaoSprite)this.animacoes.get(nome));
      if (this.animActual != null)
        this.animActual.pararAnimacao();
      else {
        this.animActual = this.proximaAnim;
        if (this.animActual != null)
          this.animActual.iniciarAnimacao(tempo);
        this.proximaAnim = null;
      }
    }
    else {
      this.proximaAnim = null;
      this.animActual = ((AnimacaoSprite)this.animacoes.get(nome));
      if (this.animActual != null)
        this.animActual.iniciarAnimacao(tempo);
    }
    // Elapsed time for the next update is measured from here.
    this.tempo = tempo;
  }
}
