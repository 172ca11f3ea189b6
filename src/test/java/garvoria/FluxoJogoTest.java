/*
 * Runs the ControladorFluxoJogo chain of screens the way TestFrame.main does, but with a TestFrame
 * whose obterNivel wraps each new NivelVazio in a Gravador, so the tests can see which level
 * methods each screen called. Each screen runs on the test thread in executar. Meanwhile a second
 * thread feeds keys to the shared NivelProxy every 20 ms until the screen returns its exit code.
 * obterProximo then turns that code into the next screen. Both threads touch the recorded calls,
 * so every list here is synchronized.
 */
package garvoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import garvoria.niveis.NivelJogo;
import garvoria.niveis.NivelJogoMensagem;
import garvoria.niveis.NivelJogoMenuPrincipal;
import garvoria.niveis.NivelJogoPassarNivel;
import garvoria.niveis.NivelJogoPerdeuJogo;
import garvoria.niveis.NivelJogoPerdeuVida;
import garvoria.niveis.NivelJogoSair;
import garvoria.niveis.NivelJogoStandard;
import garvoria.niveis.NivelJogoTerminarJogo;

import jogo.NivelCreditos;
import jogo.NivelVazio;

/** Os trabalhos do jogo, pelos ecras que o ControladorFluxoJogo encadeia, como no TestFrame.main. */
public class FluxoJogoTest {

    /**
     * The assertions below show what these keys do. SHIFT starts the game from the menu, loses a
     * ship in a level and leaves message screens. SPACE quits from the menu and gives up from a
     * level. BACKSPACE passes the level.
     */
    private static final int SHIFT = KeyEvent.VK_SHIFT;
    private static final int SPACE = KeyEvent.VK_SPACE;
    private static final int BACKSPACE = KeyEvent.VK_BACK_SPACE;
    /**
     * This recorded call marks a level configured as level 1, so finding it in the latest level
     * shows that the game was restarted from the beginning.
     */
    private static final String NIVEL_1 = "configurarTiroSimples[300, 200, 1]";

    /** Chamadas feitas a cada nivel de jogo que o TestFrame criou, por ordem */
    private final List<List<String>> niveis = Collections.synchronizedList(new ArrayList<>());
    /**
     * The frame, the controller and every executar share this proxy; it starts with no level and
     * is pointed at whichever level is running.
     */
    private final NivelProxy proxy = new NivelProxy(null);
    /**
     * Screens draw into this offscreen image instead of the window, so tests can read pixels back
     * with getRGB.
     */
    private final BufferedImage ecra = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
    private TestFrame frame;
    private ControladorFluxoJogo controlador;

    @Before
    public void iniciar() {
        // Each screen that asks for a level gets a new list appended to niveis, so ultimoNivel
        // always reads the calls of the most recently created level.
        frame = new TestFrame(proxy) {
            public INivel obterNivel() {
                List<String> chamadas = Collections.synchronizedList(new ArrayList<>());
                niveis.add(chamadas);
                return Gravador.gravar(new NivelVazio(), chamadas);
            }
        };
        // The frame is passed twice, exactly as in TestFrame.main.
        controlador = new ControladorFluxoJogo(frame, frame, proxy);
    }

    @After
    public void fechar() {
        // Each test builds its own frame, so it is released here.
        frame.dispose();
    }

    private List<String> ultimoNivel() {
        // Throws IndexOutOfBoundsException if no level has been created yet, because get(-1) is
        // called on an empty list.
        return niveis.get(niveis.size() - 1);
    }

    /** Executa um ecra enquanto outra thread repete a accao, de 20 em 20 ms, ate o ecra terminar. */
    private int executar(NivelJogo nivel, Runnable accao) throws InterruptedException {
        AtomicBoolean terminou = new AtomicBoolean();
        // The feeder thread stops only when terminou is set or when it is interrupted during its
        // sleep.
        Thread outra = new Thread(() -> {
            while (!terminou.get()) {
                accao.run();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        outra.start();
        try {
            // A null BufferStrategy is passed, so the screens draw only through the image's
            // Graphics.
            return nivel.executar(ecra.getGraphics(), null, proxy);
        } finally {
            // Setting the flag in finally stops the feeder even if the screen throws. The join
            // makes sure no late key reaches the proxy after this screen returns, where it would
            // leak into the next screen.
            terminou.set(true);
            outra.join();
        }
    }

    /** Executa um ecra, entregando a tecla ao proxy (depois de o ultimo nivel
     * criado receber a chamada 'esperar', se houver) ate o ecra terminar. */
    private int executar(NivelJogo nivel, int tecla, String esperar) throws InterruptedException {
        return executar(nivel, () -> {
            // ultimoNivel is read on every tick because the running screen may create a new level.
            // With esperar set, the key is held back until that level has recorded a matching
            // call. For example, BACKSPACE is only sent after fimDoScroll.
            if (esperar == null || !Gravador.metodos(ultimoNivel(), esperar).isEmpty())
                proxy.keyPressed(new Teclado(), tecla, System.currentTimeMillis());
        });
    }

    private NivelJogo seguinte(NivelJogo nivel, int tecla) throws InterruptedException {
        // Runs one screen with a single repeated key and hands its exit code to the controller,
        // returning the screen that follows.
        return controlador.obterProximo(executar(nivel, tecla, null));
    }

    @Test
    public void comecaNoMenuPrincipal() throws Exception {
        NivelJogo menu = controlador.getNivelActual();
        assertTrue(menu instanceof NivelJogoMenuPrincipal);
        assertEquals(INivel.INICIAR_JOGO, executar(menu, SHIFT, null));
        // TYPE_INT_RGB pixels come back from getRGB with an opaque alpha byte, which the mask
        // drops before comparing.
        assertEquals(0x203060, ecra.getRGB(10, 10) & 0xffffff);   // o mapa do menu
    }

    @Test
    public void nivel1FazScrollEDisparaOsEventosPorOrdem() throws Exception {
        NivelJogo nivel = seguinte(controlador.getNivelActual(), SHIFT);
        assertTrue(nivel instanceof NivelJogoStandard);
        // Waiting for fimDoScroll lets the whole scroll play out before BACKSPACE ends the level,
        // so every event gets the chance to fire.
        assertEquals(INivel.PASSAR_NIVEL, executar(nivel, BACKSPACE, "fimDoScroll"));
        // metodos keeps the calls starting with "adicionar" or "fimDoScroll", strips their
        // arguments and preserves order. The event order is therefore checked as well as the set
        // of events.
        assertEquals(Arrays.asList("adicionarInimigoBola", "adicionarInimigoAbelha", "adicionarInimigoCaracol",
                "adicionarInimigoCarraca", "adicionarInimigoEspinho", "adicionarInimigoVermelho",
                "adicionarInimigoRochaGrande", "adicionarInimigoRochaIndestrutivelGrande",
                "adicionarGrupoInimigosBolas", "adicionarPremioEnergia", "adicionarPremioLaser",
                "adicionarPremioPontos", "adicionarPremioComponenteAsa", "fimDoScroll"),
            Gravador.metodos(ultimoNivel(), "adicionar", "fimDoScroll"));
        assertEquals(0x203060, ecra.getRGB(10, 10) & 0xffffff);
    }

    @Test
    public void perderNavesAteAoFimDoJogo() throws Exception {
        NivelJogo nivel = seguinte(controlador.getNivelActual(), SHIFT);
        // Runs two rounds, with vidas going 2 then 1. Each round loses a ship, passes the message
        // screen and must get back the very same level object (assertSame), with one life fewer
        // each time.
        for (int vidas = 2; vidas > 0; vidas--) {
            NivelJogo mensagem = seguinte(nivel, SHIFT);
            assertTrue(mensagem instanceof NivelJogoPerdeuVida);
            assertSame(nivel, seguinte(mensagem, SHIFT));
            assertEquals(vidas, controlador.getNumVidas());
        }
        // The third loss ends two screens on in NivelJogoPerdeuJogo, and the next SHIFT returns to
        // the menu with three lives and a freshly configured level 1.
        NivelJogo perdeuJogo = seguinte(seguinte(nivel, SHIFT), SHIFT);
        assertTrue(perdeuJogo instanceof NivelJogoPerdeuJogo);
        assertTrue(seguinte(perdeuJogo, SHIFT) instanceof NivelJogoMenuPrincipal);
        assertEquals(3, controlador.getNumVidas());
        assertTrue(ultimoNivel().contains(NIVEL_1));
    }

    @Test
    public void passarOsNiveisAteAoFimDoJogo() throws Exception {
        // BACKSPACE is sent here without waiting for fimDoScroll, and level 1 still ends in the
        // pass-level screen.
        NivelJogo passar = seguinte(seguinte(controlador.getNivelActual(), SHIFT), BACKSPACE);
        assertTrue(passar instanceof NivelJogoPassarNivel);
        NivelJogo nivel2 = seguinte(passar, SHIFT);
        assertTrue(nivel2 instanceof NivelJogoStandard);
        assertTrue(ultimoNivel().contains("configurarTiroLaser[400, 300, 6]"));
        assertEquals(INivel.PASSAR_NIVEL, executar(nivel2, BACKSPACE, "fimDoScroll"));
        assertEquals(Arrays.asList("adicionarInimigoReplicador", "adicionarInimigoRochaMedia",
                "adicionarInimigoRochaPequena", "adicionarInimigoRochaIndestrutivelMedia",
                "adicionarInimigoRochaIndestrutivelPequena", "adicionarInimigoBoss",
                "adicionarGrupoInimigosVermelhos", "adicionarGrupoInimigosAbelhas",
                "adicionarPremioComponenteMovel", "adicionarPremioMissil", "adicionarPremioTiroDuplo",
                "adicionarPremioVelocidade", "fimDoScroll"),
            Gravador.metodos(ultimoNivel(), "adicionar", "fimDoScroll"));

        NivelJogo terminar = seguinte(controlador.obterProximo(INivel.PASSAR_NIVEL), SHIFT);
        assertTrue(terminar instanceof NivelJogoTerminarJogo);
        assertTrue(seguinte(terminar, SHIFT) instanceof NivelJogoMenuPrincipal);
        assertTrue(ultimoNivel().contains(NIVEL_1));
    }

    @Test
    public void desistirVoltaAoMenuComOJogoReiniciado() throws Exception {
        NivelJogo nivel2 = seguinte(seguinte(seguinte(controlador.getNivelActual(), SHIFT), BACKSPACE), SHIFT);
        // This loses one ship in level 2 (level, then the message screen, then back to the level),
        // taking the count from 3 to 2 before giving up.
        seguinte(seguinte(nivel2, SHIFT), SHIFT);
        assertEquals(2, controlador.getNumVidas());
        // Giving up from level 2 goes to the menu, resets lives to 3 and rebuilds level 1.
        assertTrue(seguinte(nivel2, SPACE) instanceof NivelJogoMenuPrincipal);
        assertEquals(3, controlador.getNumVidas());
        assertTrue(ultimoNivel().contains(NIVEL_1));
    }

    @Test
    public void sairMostraOsCreditosEAcaba() throws Exception {
        NivelJogo sair = seguinte(controlador.getNivelActual(), SPACE);
        assertTrue(sair instanceof NivelJogoSair);
        // The credits level and its private fields are reached through getMyNivel and reflection,
        // because no getters for them are shown.
        NivelCreditos creditos = (NivelCreditos) ((NivelJogoMensagem) sair).getMyNivel();
        SpriteTexto texto = (SpriteTexto) campo(creditos, "texto");
        List<String> vistos = new ArrayList<>();
        // The feeder samples the text every 20 ms and keeps only changes. Comparing the result
        // with the full creditos array checks that each line appears once and in order, and that
        // no line is skipped.
        int saida = executar(sair, () -> {
            if (vistos.isEmpty() || !vistos.get(vistos.size() - 1).equals(texto.getTexto()))
                vistos.add(texto.getTexto());
        });
        assertEquals(Arrays.asList((String[]) campo(creditos, "creditos")), vistos);
        // The credits screen's exit code has no next screen, and that null is what ends the loop
        // in TestFrame.main.
        assertNull(controlador.obterProximo(saida));
    }

    private static Object campo(Object objecto, String nome) throws ReflectiveOperationException {
        // getDeclaredField looks only at the object's own class, not at its superclasses, and
        // throws NoSuchFieldException when the field is missing there.
        Field f = objecto.getClass().getDeclaredField(nome);
        f.setAccessible(true);
        return f.get(objecto);
    }

    @Test
    public void teclasPremidasFicamNaMascara() {
        // A one-element array lets the anonymous level hand the Teclado it received back to the
        // test.
        Teclado[] recebido = new Teclado[1];
        NivelVazio nivel = new NivelVazio() {
            public void keyPressed(Teclado teclado, int tecla, long tempo) {
                recebido[0] = teclado;
                super.keyPressed(teclado, tecla, tempo);
            }
        };
        // The level is set directly on the proxy, so no ControladorFluxoJogo screen is involved in
        // this test.
        proxy.setNivel(nivel);
        int[][] teclas = {{KeyEvent.VK_UP, Teclado.CIMA}, {KeyEvent.VK_DOWN, Teclado.BAIXO},
            {KeyEvent.VK_LEFT, Teclado.ESQUERDA}, {KeyEvent.VK_RIGHT, Teclado.DIREITA},
            {KeyEvent.VK_CONTROL, Teclado.DISPARAR}, {KeyEvent.VK_ESCAPE, Teclado.DESISTIR}};
        // Each press must set its own flag in the mask TestFrame passes along. The presses
        // accumulate, and the releases below clear them one by one.
        for (int[] t : teclas) {
            tecla(KeyEvent.KEY_PRESSED, t[0]);
            assertTrue(recebido[0].isTeclaPressionada(t[1]));
        }
        for (int[] t : teclas) {
            tecla(KeyEvent.KEY_RELEASED, t[0]);
            assertTrue(!recebido[0].isTeclaPressionada(t[1]));
        }
        tecla(KeyEvent.KEY_PRESSED, SPACE);
        // SPACE sets no mask flag, yet the next iterar of NivelVazio returns DESISTIR_JOGO.
        assertEquals(INivel.DESISTIR_JOGO, nivel.iterar(0, null));
    }

    private void tecla(int tipo, int codigo) {
        // Builds a synthetic event with the frame as source and no modifiers, then calls the
        // registered listeners directly instead of going through the AWT event queue.
        KeyEvent e = new KeyEvent(frame, tipo, 0, 0, codigo, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener l : frame.getKeyListeners())
            if (tipo == KeyEvent.KEY_PRESSED)
                l.keyPressed(e);
            else
                l.keyReleased(e);
    }

    @Test
    public void cadaCodigoDeSaidaLevaAoEstadoSeguinte() {
        // Each code is applied to the controller's current state, so the order matters. For
        // example, the final two DESISTIR_JOGO codes go from a level to the menu, then from the
        // menu to NivelJogoSair.
        int[] saidas = {INivel.INICIAR_JOGO, INivel.PERDEU_VIDA, INivel.INICIAR_JOGO, INivel.PASSAR_NIVEL,
            INivel.CONCLUIR_JOGO, INivel.VOLTA_MENU, INivel.INICIAR_JOGO, ControladorFluxoJogo.PERDEU_JOGO,
            INivel.VOLTA_MENU, INivel.INICIAR_JOGO, INivel.DESISTIR_JOGO, INivel.DESISTIR_JOGO};
        Class<?>[] estados = {NivelJogoStandard.class, NivelJogoPerdeuVida.class, NivelJogoStandard.class,
            NivelJogoPassarNivel.class, NivelJogoTerminarJogo.class, NivelJogoMenuPrincipal.class,
            NivelJogoStandard.class, NivelJogoPerdeuJogo.class, NivelJogoMenuPrincipal.class,
            NivelJogoStandard.class, NivelJogoMenuPrincipal.class, NivelJogoSair.class};
        for (int i = 0; i < saidas.length; i++)
            assertEquals(estados[i], controlador.obterProximo(saidas[i]).getClass());
        // From NivelJogoSair, a code with no transition gives null instead of throwing.
        assertNull(controlador.obterProximo(INivel.NAO_PERDEU));   // codigo desconhecido
        assertNull(new Estado(null).getNextEstado(INivel.VOLTA_MENU));   // estado sem saidas
    }
}
