/*
 * Runs one vertically scrolling level, with the level's data loaded once and played back on each
 * run. The constructor loads the level's layers, sprites, scripted events and movement templates
 * through NivelLoader. executar then loops one frame at a time until the level object returns a
 * nonzero exit code. Each frame spawns the pending scripted events whose trigger row the viewport
 * has reached, lets the level move things and check collisions, and scrolls toward the map's top
 * (y = 0) at a speed scaled by time. It then refreshes the score and distance texts and draws
 * everything. When the top is reached, scrolling stops and the level is told once.
 */
package garvoria.niveis;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.image.BufferStrategy;

import garvoria.ControladorFluxoJogo;
import garvoria.EventoHelper;
import garvoria.INivel;
import garvoria.LayerStack;
import garvoria.NivelLoader;
import garvoria.NivelProxy;
import garvoria.Ponto;
import garvoria.SpriteTexto;
import garvoria.SpritedGraphicLayer;
import garvoria.SpritedTileMap;
import garvoria.TestFrame;
import garvoria.jogo.movimentos.Movimento;

/**
 * State built once in the constructor is reused by every call to executar, which rewinds the
 * scroll to the map bottom and replays events from the first.
 */
public class NivelJogoStandard extends NivelJogoControlo
{
	/**
	 * Layer stack that is scrolled and drawn each frame; executar pushes a text overlay onto it
	 * for the length of its run.
	 */
	private LayerStack map;
	/**
	 * Sprite map from the loader; its sprites are updated each frame right after the overlay's.
	 */
	private SpritedTileMap sprites;
	/**
	 * Holds the scripted events (loader.eventos, consumed in list order) and the named movement
	 * templates (loader.movimentos) that enemy events duplicate.
	 */
	private NivelLoader loader;
	/**
	 * Level object taken from the frame at construction and installed into the proxy again at the
	 * start of each run.
	 */
	private INivel myNivel;
	/**
	 * Horizontal scroll offset; set to 0 in executar and not changed by the frame loop, so the map
	 * only scrolls vertically.
	 */
	private double x = 0.0;
	/**
	 * Kept as a double so that sub-pixel steps from short frames add up instead of being lost; it
	 * is rounded only when passed to setPosition.
	 */
	private double y = 0.0;
	/**
	 * Scroll speed in pixels per second, negative because scrolling decreases y toward 0.
	 */
	private int velocidade;
	/**
	 * Installs the frame's level into the proxy before loading, then builds the loader and copies
	 * out its layers, speed and sprites.
	 */
	public NivelJogoStandard(TestFrame frame, Window wnd, NivelProxy proxy, String nomeNivel, long tempoActual, ControladorFluxoJogo controlador)
	{
		super(frame, wnd, proxy, controlador);
		myNivel = frame.obterNivel();
		proxy.setNivel(myNivel);
		try
		{
			// 640 by 480 matches the size of the text overlay that executar stacks on the map.
			loader = new NivelLoader( nomeNivel, frame, 640, 480, proxy, tempoActual );
		}
		catch (Exception e)
		{
			System.err.println(e);
		}
		map = loader.layers;
		velocidade = -loader.velocidadeNave;
		// Start with the viewport's top edge at the map's bottom; for example, a 2000-pixel map
		// with a 480-pixel viewport starts at y = 1520 and scrolls 1520 pixels to reach 0.
		y = map.getHeight() - map.getViewportHeight();
		sprites = loader.stacked;
	}

	/**
	 * Returns the nonzero code from nivel.iterar that ends the loop, after restarting the
	 * controller if that code is INivel.DESISTIR_JOGO. Each frame is drawn into g and, when strat
	 * is non-null, shown by the strategy.
	 */
	public int executar(Graphics g, BufferStrategy strat, NivelProxy proxy)
	{
		int sair = 0;
		long dt = System.currentTimeMillis();
		// A new overlay is created on each run and unstacked again after the loop, so overlays do
		// not pile up across runs.
		SpritedGraphicLayer layerPontos = new SpritedGraphicLayer( 0, 0, 640, 480, frame, false );
		map.stackLayer( layerPontos );

		// Criação textos

		SpriteTexto pontos = new SpriteTexto( "pontuacao", this, "Score: ", "Arial", 0, 14, new Color( 200, 200, 255 ) );
		// All HUD texts sit on row 474, near the bottom of the 480-high view: ships at x 5, score
		// at 75, distance at 305.
		pontos.colocarEm( new Ponto( 75, 474 ), dt );
		layerPontos.addSprite( pontos );

		// The ship count is read once here and not refreshed during the loop.
		SpriteTexto vidas = new SpriteTexto( "vidas", this, "Ships: " + getControlador().getNumVidas(), "Arial", 0, 14, new Color( 200, 200, 255 ) );
		vidas.colocarEm( new Ponto( 5, 474 ), dt );
		layerPontos.addSprite( vidas );

		// Starts at the full scroll distance, the same value y is reset to below.
		SpriteTexto distancia = new SpriteTexto( "distancia", this, "Distancia: " + (map.getHeight() - map.getViewportHeight()), "Arial", 0, 14, new Color( 200, 200, 255 ) );
		distancia.colocarEm( new Ponto( 305, 474 ), dt );
		layerPontos.addSprite( distancia );

		// Reinstalled on every run, not only in the constructor, so the proxy points at this level
		// whenever executar starts.
		proxy.setNivel( myNivel );

		// Rewinds to the map bottom so a repeated run scrolls the whole map again; the proxy reset
		// and the first frame's elapsed time both use the same start time dt.
		x = 0;
		y = map.getHeight() - map.getViewportHeight();
		proxy.reiniciar( dt );
		map.setPosition((int) Math.round(x), (int) Math.round(y));

		// Frame-local copy of the speed: zeroing it at the top stops scrolling without changing
		// velocidade, so the next run scrolls again.
		int incy = velocidade;

		long ta;

		// Index of the next unfired event; being local, every run starts from the first event.
		int posEventos = 0;
		while (sair == 0)
		{
			// The inherited level field is read afresh each frame.
			INivel nivel = this.nivel;
			try
			{
				/* Mover as coisas */
				ta = System.currentTimeMillis();

				// Criar possivel rectangulo para verificar se um objecto esta' perto da posicao de visualizacao
				Rectangle rect =
					new Rectangle(
						map.getX(),
						map.getY(),
						map.getViewportWidth(),
						map.getViewportHeight());

				// Criar objectos / grupos de objectos no mapa
				EventoHelper ev = null;
				// Fires every consecutive pending event whose trigger row the view has reached, so
				// one long frame can fire several. Events are taken strictly in list order: one
				// not yet reached holds back all after it, so they fire on time only if the list
				// runs from the highest linha to the lowest.
				do
				{
					// With no events left, ev stays null and the loop condition ends the loop.
					if (posEventos
						< loader.eventos.size())
					{
						ev = (EventoHelper) loader.eventos.get(posEventos);
						// Triggers once the viewport's top is at or above row linha; for example,
						// with linha = 1200 it fires on the first frame where map.getY() is 1200
						// or less.
						if (map.getY() <= ev.linha)
						{
							// The cursor advances before dispatch, so an event whose type matches
							// no branch is dropped silently. An event whose parsing throws is
							// skipped rather than retried on the next frame.
							posEventos++;
							// Types are matched without regard to case. For enemies, parametros 0
							// and 1 are parsed as the x and y of the start point, the template
							// named by ev.nomeMovimento is duplicated at that point so each enemy
							// gets its own movement, and the integers that follow are passed in
							// order around the frame time ta.
							if (ev.tipo.compareToIgnoreCase("InimigoBola")
								== 0)
							{
								nivel.adicionarInimigoBola(
									ev.nome,
									((Movimento) loader.movimentos.get(
										ev.nomeMovimento)).duplicar(
										new Ponto(
											Double.parseDouble(
												(String) ev.parametros.get(0)),
											Double.parseDouble(
												(String) ev.parametros.get(1))),
										0,
										0,
										0,
										0),
									Integer.parseInt(
										(String) ev.parametros.get(2)),
									Integer.parseInt(
										(String) ev.parametros.get(3)),
									ta,
									Integer.parseInt(
										(String) ev.parametros.get(4)));
							}
							else
								if (ev.tipo.compareToIgnoreCase("InimigoAbelha")
									== 0)
							{
								nivel.adicionarInimigoAbelha(
									ev.nome,
									((Movimento) loader.movimentos.get(
										ev.nomeMovimento)).duplicar(
										new Ponto(
											Double.parseDouble(
												(String) ev.parametros.get(0)),
											Double.parseDouble(
												(String) ev.parametros.get(1))),
										0,
										0,
										0,
										0),
									Integer.parseInt(
										(String) ev.parametros.get(2)),
									Integer.parseInt(
										(String) ev.parametros.get(3)),
									ta,
									Integer.parseInt(
										(String) ev.parametros.get(4)));
							}
							else
								if (ev
									.tipo
									.compareToIgnoreCase("InimigoCaracol")
									== 0)
							{
								nivel.adicionarInimigoCaracol(
									ev.nome,
									((Movimento) loader.movimentos.get(
										ev.nomeMovimento)).duplicar(
										new Ponto(
											Double.parseDouble(
												(String) ev.parametros.get(0)),
											Double.parseDouble(
												(String) ev.parametros.get(1))),
										0,
										0,
										0,
										0),
									Integer.parseInt(
										(String) ev.parametros.get(2)),
									Integer.parseInt(
										(String) ev.parametros.get(3)),
									ta,
									Integer.parseInt(
										(String) ev.parametros.get(4)));
							}
							else
								if (ev
									.tipo
									.compareToIgnoreCase("InimigoCarraca")
									== 0)
							{
								// Carraca takes one more integer, parametros 5, after the frame
								// time.
								nivel.adicionarInimigoCarraca(
									ev.nome,
									((Movimento) loader.movimentos.get(
										ev.nomeMovimento)).duplicar(
										new Ponto(
											Double.parseDouble(
												(String) ev.parametros.get(0)),
											Double.parseDouble(
												(String) ev.parametros.get(1))),
										0,
										0,
										0,
										0),
									Integer.parseInt(
										(String) ev.parametros.get(2)),
									Integer.parseInt(
										(String) ev.parametros.get(3)),
									ta,
									Integer.parseInt(
										(String) ev.parametros.get(4)),
									Integer.parseInt(
										(String) ev.parametros.get(5)));
							}
							else
								if (ev
									.tipo
									.compareToIgnoreCase("InimigoEspinho")
									== 0)
							{
								nivel.adicionarInimigoEspinho(
									ev.nome,
									((Movimento) loader.movimentos.get(
										ev.nomeMovimento)).duplicar(
										new Ponto(
											Double.parseDouble(
												(String) ev.parametros.get(0)),
											Double.parseDouble(
												(String) ev.parametros.get(1))),
										0,
										0,
										0,
										0),
									Integer.parseInt(
										(String) ev.parametros.get(2)),
									Integer.parseInt(
										(String) ev.parametros.get(3)),
									ta,
									Integer.parseInt(
										(String) ev.parametros.get(4)));
							}
							else
								if (ev.tipo
									.compareToIgnoreCase("InimigoReplicador")
									== 0)
							{
								// Replicador also passes parametros 5 and 6, then a second
								// movement named by parametros 7 and duplicated at the same start
								// point as the first, then integers from parametros 8 to 12.
								nivel.adicionarInimigoReplicador(
									ev.nome,
									((Movimento) loader.movimentos.get(
										ev.nomeMovimento)).duplicar(
										new Ponto(
											Double.parseDouble(
												(String) ev.parametros.get(0)),
											Double.parseDouble(
												(String) ev.parametros.get(1))),
										0,
										0,
										0,
										0),
									Integer.parseInt(
										(String) ev.parametros.get(2)),
									Integer.parseInt(
										(String) ev.parametros.get(3)),
									ta,
									Integer.parseInt(
										(String) ev.parametros.get(4)),
									Integer.parseInt(
										(String) ev.parametros.get(5)),
									Integer.parseInt(
										(String) ev.parametros.get(6)),
									((Movimento) loader.movimentos.get(
										(String) ev.parametros.get(7)))
										.duplicar(
										new Ponto(
											Double.parseDouble(
												(String) ev.parametros.get(0)),
											Double.parseDouble(
												(String) ev.parametros.get(1))),
										0,
										0,
										0,
										0),
									Integer.parseInt(
										(String) ev.parametros.get(8)),
									Integer.parseInt(
										(String) ev.parametros.get(9)),
									Integer.parseInt(
										(String) ev.parametros.get(10)),
									Integer.parseInt(
										(String) ev.parametros.get(11)),
									Integer.parseInt(
										(String) ev.parametros.get(12)));
							}
							else
								if (ev
									.tipo
									.compareToIgnoreCase("InimigoVermelho")
									== 0)
							{
								nivel.adicionarInimigoVermelho(
									ev.nome,
									((Movimento) loader.movimentos.get(
										ev.nomeMovimento)).duplicar(
										new Ponto(
											Double.parseDouble(
												(String) ev.parametros.get(0)),
											Double.parseDouble(
												(String) ev.parametros.get(1))),
										0,
										0,
										0,
										0),
									Integer.parseInt(
										(String) ev.parametros.get(2)),
									Integer.parseInt(
										(String) ev.parametros.get(3)),
									ta,
									Integer.parseInt(
										(String) ev.parametros.get(4)));
							}
							else
								if (ev
									.tipo
									.compareToIgnoreCase(
										"InimigoRochaGrande")
									== 0)
							{
								nivel.adicionarInimigoRochaGrande(
									ev.nome,
									((Movimento) loader.movimentos.get(
										ev.nomeMovimento)).duplicar(
										new Ponto(
											Double.parseDouble(
												(String) ev.parametros.get(0)),
											Double.parseDouble(
												(String) ev.parametros.get(1))),
										0,
										0,
										0,
										0),
									Integer.parseInt(
										(String) ev.parametros.get(2)),
									Integer.parseInt(
										(String) ev.parametros.get(3)),
									ta,
									Integer.parseInt(
										(String) ev.parametros.get(4)));
							}
							else
								if (ev
									.tipo
									.compareToIgnoreCase(
										"InimigoRochaMedia")
									== 0)
							{
								nivel.adicionarInimigoRochaMedia(
									ev.nome,
									((Movimento) loader.movimentos.get(
										ev.nomeMovimento)).duplicar(
										new Ponto(
											Double.parseDouble(
												(String) ev.parametros.get(0)),
											Double.parseDouble(
												(String) ev.parametros.get(1))),
										0,
										0,
										0,
										0),
									Integer.parseInt(
										(String) ev.parametros.get(2)),
									Integer.parseInt(
										(String) ev.parametros.get(3)),
									ta,
									Integer.parseInt(
										(String) ev.parametros.get(4)));
							}
							else
								if (ev
									.tipo
									.compareToIgnoreCase(
										"InimigoRochaPequena")
									== 0)
							{
								nivel.adicionarInimigoRochaPequena(
									ev.nome,
									((Movimento) loader.movimentos.get(
										ev.nomeMovimento)).duplicar(
										new Ponto(
											Double.parseDouble(
												(String) ev.parametros.get(0)),
											Double.parseDouble(
												(String) ev.parametros.get(1))),
										0,
										0,
										0,
										0),
									Integer.parseInt(
										(String) ev.parametros.get(2)),
									Integer.parseInt(
										(String) ev.parametros.get(3)),
									ta,
									Integer.parseInt(
										(String) ev.parametros.get(4)));
							}
							else
								if (ev
									.tipo
									.compareToIgnoreCase(
										"InimigoRochaIndestrutivelGrande")
									== 0)
							{
								// The indestructible rocks take only one integer, parametros 2,
								// before the time.
								nivel
									.adicionarInimigoRochaIndestrutivelGrande(
									ev.nome,
									((Movimento) loader.movimentos.get(
										ev.nomeMovimento)).duplicar(
										new Ponto(
											Double.parseDouble(
												(String) ev.parametros.get(0)),
											Double.parseDouble(
												(String) ev.parametros.get(1))),
										0,
										0,
										0,
										0),
									Integer.parseInt(
										(String) ev.parametros.get(2)),
									ta);
							}
							else
								if (ev
									.tipo
									.compareToIgnoreCase(
										"InimigoRochaIndestrutivelMedia")
									== 0)
							{
								nivel
									.adicionarInimigoRochaIndestrutivelMedia(
									ev.nome,
									((Movimento) loader.movimentos.get(
										ev.nomeMovimento)).duplicar(
										new Ponto(
											Double.parseDouble(
												(String) ev.parametros.get(0)),
											Double.parseDouble(
												(String) ev.parametros.get(1))),
										0,
										0,
										0,
										0),
									Integer.parseInt(
										(String) ev.parametros.get(2)),
									ta);
							}
							else
								if (ev
									.tipo
									.compareToIgnoreCase(
										"InimigoRochaIndestrutivelPequena")
									== 0)
							{
								nivel
									.adicionarInimigoRochaIndestrutivelPequena(
									ev.nome,
									((Movimento) loader.movimentos.get(
										ev.nomeMovimento)).duplicar(
										new Ponto(
											Double.parseDouble(
												(String) ev.parametros.get(0)),
											Double.parseDouble(
												(String) ev.parametros.get(1))),
										0,
										0,
										0,
										0),
									Integer.parseInt(
										(String) ev.parametros.get(2)),
									ta);
							}
							else
								if (ev
									.tipo
									.compareToIgnoreCase("InimigoBoss")
									== 0)
							{
								nivel.adicionarInimigoBoss(
									ev.nome,
									((Movimento) loader.movimentos.get(
										ev.nomeMovimento)).duplicar(
										new Ponto(
											Double.parseDouble(
												(String) ev.parametros.get(0)),
											Double.parseDouble(
												(String) ev.parametros.get(1))),
										0,
										0,
										0,
										0),
									Integer.parseInt(
										(String) ev.parametros.get(2)),
									Integer.parseInt(
										(String) ev.parametros.get(3)),
									ta,
									Integer.parseInt(
										(String) ev.parametros.get(4)),
									Integer.parseInt(
										(String) ev.parametros.get(5)));
							}
							else
								if (ev
									.tipo
									.compareToIgnoreCase(
										"GrupoInimigosVermelhos")
									== 0)
							{
								// Group events pass seven integers from parametros 2 to 8, then
								// the time, parametros 9 unparsed as a string, and one more
								// integer from parametros 10.
								nivel.adicionarGrupoInimigosVermelhos(
									ev.nome,
									((Movimento) loader.movimentos.get(
										ev.nomeMovimento)).duplicar(
										new Ponto(
											Double.parseDouble(
												(String) ev.parametros.get(0)),
											Double.parseDouble(
												(String) ev.parametros.get(1))),
										0,
										0,
										0,
										0),
									Integer.parseInt(
										(String) ev.parametros.get(2)),
									Integer.parseInt(
										(String) ev.parametros.get(3)),
									Integer.parseInt(
										(String) ev.parametros.get(4)),
									Integer.parseInt(
										(String) ev.parametros.get(5)),
									Integer.parseInt(
										(String) ev.parametros.get(6)),
									Integer.parseInt(
										(String) ev.parametros.get(7)),
									Integer.parseInt(
										(String) ev.parametros.get(8)),
									ta,
									(String) ev.parametros.get(9),
									Integer.parseInt(
										(String) ev.parametros.get(10)));
							}
							else
								if (ev
									.tipo
									.compareToIgnoreCase(
										"GrupoInimigosAbelhas")
									== 0)
							{
								nivel.adicionarGrupoInimigosAbelhas(
									ev.nome,
									((Movimento) loader.movimentos.get(
										ev.nomeMovimento)).duplicar(
										new Ponto(
											Double.parseDouble(
												(String) ev.parametros.get(0)),
											Double.parseDouble(
												(String) ev.parametros.get(1))),
										0,
										0,
										0,
										0),
									Integer.parseInt(
										(String) ev.parametros.get(2)),
									Integer.parseInt(
										(String) ev.parametros.get(3)),
									Integer.parseInt(
										(String) ev.parametros.get(4)),
									Integer.parseInt(
										(String) ev.parametros.get(5)),
									Integer.parseInt(
										(String) ev.parametros.get(6)),
									Integer.parseInt(
										(String) ev.parametros.get(7)),
									Integer.parseInt(
										(String) ev.parametros.get(8)),
									ta,
									(String) ev.parametros.get(9),
									Integer.parseInt(
										(String) ev.parametros.get(10)));
							}
							else
								if (ev
									.tipo
									.compareToIgnoreCase(
										"GrupoInimigosBolas")
									== 0)
							{
								nivel.adicionarGrupoInimigosBolas(
									ev.nome,
									((Movimento) loader.movimentos.get(
										ev.nomeMovimento)).duplicar(
										new Ponto(
											Double.parseDouble(
												(String) ev.parametros.get(0)),
											Double.parseDouble(
												(String) ev.parametros.get(1))),
										0,
										0,
										0,
										0),
									Integer.parseInt(
										(String) ev.parametros.get(2)),
									Integer.parseInt(
										(String) ev.parametros.get(3)),
									Integer.parseInt(
										(String) ev.parametros.get(4)),
									Integer.parseInt(
										(String) ev.parametros.get(5)),
									Integer.parseInt(
										(String) ev.parametros.get(6)),
									Integer.parseInt(
										(String) ev.parametros.get(7)),
									Integer.parseInt(
										(String) ev.parametros.get(8)),
									ta,
									(String) ev.parametros.get(9),
									Integer.parseInt(
										(String) ev.parametros.get(10)));
							}
							else
								if (ev
									.tipo
									.compareToIgnoreCase(
										"PremioComponenteAsa")
									== 0)
							{
								// Bonuses use no movement: parametros 0 and 1 give a fixed point,
								// and some bonus types add an integer from parametros 2.
								nivel.adicionarPremioComponenteAsa(
									ev.nome,
									new Ponto(
										Double.parseDouble(
											(String) ev.parametros.get(0)),
										Double.parseDouble(
											(String) ev.parametros.get(1))),
									Integer.parseInt(
										(String) ev.parametros.get(2)),
									ta);
							}
							else
								if (ev
									.tipo
									.compareToIgnoreCase(
										"PremioComponenteMovel")
									== 0)
							{
								nivel.adicionarPremioComponenteMovel(
									ev.nome,
									new Ponto(
										Double.parseDouble(
											(String) ev.parametros.get(0)),
										Double.parseDouble(
											(String) ev.parametros.get(1))),
									Integer.parseInt(
										(String) ev.parametros.get(2)),
									ta);
							}
							else
								if (ev
									.tipo
									.compareToIgnoreCase(
										"PremioEnergia")
									== 0)
							{
								nivel.adicionarPremioEnergia(
									ev.nome,
									new Ponto(
										Double.parseDouble(
											(String) ev.parametros.get(0)),
										Double.parseDouble(
											(String) ev.parametros.get(1))),
									ta);
							}
							else
								if (ev
									.tipo
									.compareToIgnoreCase(
										"PremioLaser")
									== 0)
							{
								nivel.adicionarPremioLaser(
									ev.nome,
									new Ponto(
										Double.parseDouble(
											(String) ev.parametros.get(0)),
										Double.parseDouble(
											(String) ev.parametros.get(1))),
									ta);
							}
							else
								if (ev
									.tipo
									.compareToIgnoreCase(
										"PremioMissil")
									== 0)
							{
								nivel.adicionarPremioMissil(
									ev.nome,
									new Ponto(
										Double.parseDouble(
											(String) ev.parametros.get(0)),
										Double.parseDouble(
											(String) ev.parametros.get(1))),
									ta);
							}
							else
								if (ev
									.tipo
									.compareToIgnoreCase(
										"PremioPontos")
									== 0)
							{
								nivel.adicionarPremioPontos(
									ev.nome,
									new Ponto(
										Double.parseDouble(
											(String) ev.parametros.get(0)),
										Double.parseDouble(
											(String) ev.parametros.get(1))),
									Integer.parseInt(
										(String) ev.parametros.get(2)),
									ta);
							}
							else
								if (ev
									.tipo
									.compareToIgnoreCase(
										"PremioTiroDuplo")
									== 0)
							{
								nivel.adicionarPremioTiroDuplo(
									ev.nome,
									new Ponto(
										Double.parseDouble(
											(String) ev.parametros.get(0)),
										Double.parseDouble(
											(String) ev.parametros.get(1))),
									ta);
							}
							else
								if (ev
									.tipo
									.compareToIgnoreCase(
										"PremioVelocidade")
									== 0)
							{
								nivel.adicionarPremioVelocidade(
									ev.nome,
									new Ponto(
										Double.parseDouble(
											(String) ev.parametros.get(0)),
										Double.parseDouble(
											(String) ev.parametros.get(1))),
									Integer.parseInt(
										(String) ev.parametros.get(2)),
									ta);
							}
						}
					}
				}
				// Continues while events remain and the last one examined fired; an event not yet
				// reached leaves posEventos on itself for the next frame.
				while (posEventos
					< loader.eventos.size()
					&& ev != null
					&& map.getY() <= ev.linha);

				// Mover as coisas e verificar possiveis colisoes
				sair = nivel.iterar(ta, rect);
				// A nonzero sair still lets this frame finish scrolling and drawing, because the
				// while test ends the loop only afterwards. y then moves by incy pixels per second
				// of frame time: incy = -40 over a 25 ms frame gives -40 * 25 / 1000.0 = -1.0.
				// Since dt becomes ta later in the frame, each step covers only the time since the
				// previous frame.
				Thread.yield();

				// Mover mapa
				y += incy * (ta - dt) / 1000.0;

				// Alterar texto pontuacao
				pontos.setTexto("Score: " + nivel.getPontuacao());
				// The overlay is updated before the map sprites, both with the same frame time ta.
				layerPontos.updateSprites( ta );
				sprites.updateSprites( ta );

				// Actualiza mapa
				map.setPosition((int) Math.round(x),(int) Math.round(y));
				// Taken when the map reports its top position 0 after setPosition. Zeroing incy
				// makes this run at most once per run and freezes y. It is not taken if the level
				// ended this frame, or if the speed was 0 from the start.
				if ((map.getY() == 0)
					&& sair == 0
					&& incy != 0)
				{
					nivel.fimDoScroll(ta);
					incy=0;
				}

				// Proxima iteracao
				dt = ta;

				// Alterar texto distancia
				distancia.setTexto("Distance: " + map.getY());

				// Desenhar tudo
				map.drawLayer(0, 0, g);
				// Without a buffer strategy the frame is drawn into g with nothing shown.
				if (strat != null)
					strat.show();
			}
			catch (Exception e)
			{
				// Any exception in a frame, such as a bad number or missing movement name in an
				// event, is printed and the rest of that frame is skipped. The loop then continues
				// with the next frame.
				System.err.println("Ocorreu uma excepção:");
				e.printStackTrace();
			}

		}

		/* Remover camada de sprites */
		map.unstackLayer();
		// Only this exit code restarts the controller here; other nonzero codes are left to the
		// caller.
		if (sair == INivel.DESISTIR_JOGO)
			getControlador().reiniciar();
		return sair;
	}
}
