/*
 * Runs the game's screen flow as a state machine. The constructor counts the level files on the
 * classpath, builds one NivelJogo per screen, wraps each in an Estado and wires exit codes to the
 * next states. A caller reads getNivelActual, runs that level, then hands its exit code to
 * obterProximo to move on. The play state holds no fixed level: reiniciar and passarNivel put a
 * new NivelJogoStandard for the current map file into it. perderVida counts down the shared life
 * counter.
 */
package garvoria;

import java.awt.Window;
import java.net.URL;

import garvoria.niveis.NivelJogo;
import garvoria.niveis.NivelJogoMenuPrincipal;
import garvoria.niveis.NivelJogoPassarNivel;
import garvoria.niveis.NivelJogoPerdeuJogo;
import garvoria.niveis.NivelJogoPerdeuVida;
import garvoria.niveis.NivelJogoSair;
import garvoria.niveis.NivelJogoStandard;
import garvoria.niveis.NivelJogoTerminarJogo;

public class ControladorFluxoJogo {

    /**
     * These codes reuse INivel's values, so a level's exit code can be matched directly by the
     * transitions wired below. PERDEU_JOGO (-100) is the only code defined here, and it must stay
     * distinct from INivel's codes.
     */
    public static int SAIR_JOGO = INivel.DESISTIR_JOGO;
    public static int INICIAR_JOGO = INivel.INICIAR_JOGO;
    public static int PERDEU_VIDA = INivel.PERDEU_VIDA;
    public static int PERDEU_JOGO = -100;
    public static int VOLTA_MENU = INivel.VOLTA_MENU;
    
    private TestFrame frame;
    private Window wnd;
    private NivelProxy proxy;
    
    private Estado estadoJogo;
    private Estado estadoMenu;
    private Estado estadoSair;
    private Estado estadoPerdeuVida;
    private Estado estadoPerdeuJogo;
    private Estado estadoPassarNivel;
    private Estado estadoTerminarJogo;
    private Estado estadoActual;
    
    private int vidas;
    private INivel[] niveisCarregados = new INivel[]{null};
    private String[] niveis;
    
    /**
     * Zero-based index into niveis, so index 0 is the file Nivel1.txt.
     */
    private int nivelActual = 0;
    
    public ControladorFluxoJogo 
        (TestFrame frame, Window wnd, NivelProxy proxy){
        // Probes /maps/Nivel1.txt, Nivel2.txt and so on up to the first missing file, so a gap
        // ends the count. With Nivel1 to Nivel3 present, the loop stops at i=4 and niveis gets 3
        // names. If Nivel1.txt is absent, niveis is empty and the reiniciar call at the end of the
        // constructor throws ArrayIndexOutOfBoundsException.
        int i=1;
        while (true){
            URL url = getClass().getResource("/maps/Nivel"+i+".txt");
            if (url==null)
                break;
            i++;
        }
        niveis = new String[i-1];
        for (int n=1; n<i; n++)
            niveis[n-1]="Nivel"+n+".txt";
        
        this.frame = frame;
        this.wnd = wnd;
        this.proxy = proxy;
        
        NivelJogo
            nivelMenu = 
                new NivelJogoMenuPrincipal(frame, wnd, proxy, this),
            nivelSair = 
                new NivelJogoSair(
                    frame, wnd, proxy, this,
                    "MensagemSair.txt");
        
        NivelJogo nivelPerdeuVida = 
            new NivelJogoPerdeuVida(
                frame, wnd, proxy, this,
                "MensagemPerdeuVida.txt");
        NivelJogo nivelPerdeuJogo = 
            new NivelJogoPerdeuJogo(
                frame, wnd, proxy, this,
                "MensagemPerdeuJogo.txt");
        
        NivelJogo nivelPassarNivel = 
            new NivelJogoPassarNivel(
                frame, wnd, proxy, this,
                "MensagemPassarNivel.txt");
        
        NivelJogo nivelTerminarJogo = 
            new NivelJogoTerminarJogo(
                frame, wnd, proxy, this,
                "MensagemTerminarJogo.txt");
        
        // Starts with no level. reiniciar, at the end of the constructor, fills it, and
        // passarNivel replaces it.
        this.estadoJogo = new Estado(null); 
        // Em execucao, o estado de jogo mantem o nivel corrente...
        
        this.estadoMenu         = new Estado(nivelMenu);
        this.estadoSair         = new Estado(nivelSair);
        this.estadoPerdeuVida   = new Estado(nivelPerdeuVida);
        this.estadoPerdeuJogo   = new Estado(nivelPerdeuJogo);
        this.estadoPassarNivel  = new Estado(nivelPassarNivel);
        this.estadoTerminarJogo = new Estado(nivelTerminarJogo);
        
        
        // The two arrays are matched by position, so they must keep the same length and order.
        // From play, SAIR_JOGO leads back to the menu, not to the exit screen.
        this.estadoJogo.setProximos(new Estado[]{
                estadoPerdeuVida,
                estadoPerdeuJogo,
                estadoMenu,
                estadoPassarNivel},
            new int[]{
                PERDEU_VIDA,
                PERDEU_JOGO, 
                SAIR_JOGO, 
                INivel.PASSAR_NIVEL});
        
        this.estadoMenu.setProximos(new Estado[]{
                estadoSair,
                estadoJogo},
            new int[]{
                SAIR_JOGO,
                INICIAR_JOGO});
            
        // Empty arrays make getNextEstado return null for every code, so obterProximo returns null
        // and the flow ends here.
        this.estadoSair.setProximos(new Estado[]{},
            new int[]{});
        
        
        // INICIAR_JOGO returns to the same estadoJogo, whose level object is not rebuilt on this
        // path.
        this.estadoPerdeuVida.setProximos(new Estado[]{
                estadoJogo,
                estadoPerdeuJogo},
            new int[]{
                INICIAR_JOGO,
                PERDEU_JOGO});
        
        this.estadoPerdeuJogo.setProximos(
            new Estado[]{estadoMenu},
            new int[]{VOLTA_MENU});
        
        this.estadoPassarNivel.setProximos(
            new Estado[]{estadoJogo, estadoTerminarJogo}, 
            new int[]{
                INivel.INICIAR_JOGO, 
                INivel.CONCLUIR_JOGO});
        
        this.estadoTerminarJogo.setProximos(
            new Estado[]{estadoMenu}, 
            new int[]{INivel.VOLTA_MENU});
            
        
        // The flow always begins at the main menu.
        estadoActual = estadoMenu;
        reiniciar(); // põe a 3 vidas e inicia o nivel 0
    }
    
    
    public NivelJogo getNivelActual(){
        return estadoActual.getNivel();
    }
    
    public int getNumVidas(){
        return vidas;
    }
    
    
    /**
     * Replaces estadoActual with the successor for this code. An unmapped code sets estadoActual
     * to null, and a later getNivelActual would then throw NullPointerException.
     */
    public NivelJogo obterProximo(int saida){
        estadoActual = estadoActual.getNextEstado(saida);
        if (estadoActual!=null)
            return estadoActual.getNivel();
        else
            return null;
    }
    
    /**
     * Increments before checking. With 3 files, a call at index 2 moves the index to 3 and returns
     * CONCLUIR_JOGO without replacing the play level. The two possible results are the codes wired
     * on estadoPassarNivel.
     */
    public int passarNivel(){
        nivelActual++;
        if (nivelActual < niveis.length){
            estadoJogo.setNivel(
                new NivelJogoStandard(
                    frame, wnd, proxy, niveis[nivelActual],
                    System.currentTimeMillis(), this));
            return INivel.PASSAR_NIVEL;
            
        }else
            return INivel.CONCLUIR_JOGO;
    }
    
    
    /**
     * Returns PERDEU_JOGO once lives reach zero or below, otherwise it echoes the given code. For
     * example, with 1 life left the result is -100.
     */
    public int perderVida(int estado){
        vidas--;
        if (vidas <= 0)
            return PERDEU_JOGO;
        else
            return estado;
    }
    
    
    /**
     * Sets 3 lives and loads the first map, stamped with the current time. The flow state is left
     * as it is.
     */
    public void reiniciar(){
        vidas = 3;
        nivelActual = 0;
        estadoJogo.setNivel(
            new NivelJogoStandard(
                frame, wnd, proxy, niveis[nivelActual],
                System.currentTimeMillis(), this));
    }
    
    
}
