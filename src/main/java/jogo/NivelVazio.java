package jogo;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import garvoria.Ponto;
import garvoria.Sprite;
import garvoria.SpritedTileMap;
import garvoria.jogo.movimentos.Movimento;

/**
 * Classe base que gere o nível sem conteúdos
 **/
public class NivelVazio implements garvoria.INivel
{
	/**
	 * Set through setMap. Subclasses that add sprites need it before colocarNave.
	 */
	protected SpritedTileMap mapa;
	/**
	 * Exit code returned by iterar, where 0 keeps the level running. It keeps whatever a key or
	 * subclass set until reiniciar clears it.
	 */
	protected int saida = 0;
	/**
	 * Counts iterar calls. reiniciar does not clear it, so the score keeps growing across
	 * restarts.
	 */
	protected long pontos = 0;

	// Construtor
	public NivelVazio()
	{
	}

	/**
	 * Associa um mapa ao nível
	 * @param mapa Mapa a ser associado ao nível
	 **/
	public void setMap( SpritedTileMap mapa )
	{
		this.mapa = mapa;
	}

	/**
	 * Coloca a nave sobre o nível
	 * @param posicao Local onde a nave é colocada
	 * @param velocidade Velocidade da nave
	 * @param tempo Tempo actual
	 * @param capResistencia Quantidade de danos que a nave aguenta
	 * @param capDestruicao Quantidade de danos que a nave pode causar directamente
	 */
	public Sprite colocarNave( Ponto posicao, int velocidade, long tempo, int capResistencia, int capDestruicao )
	{
		// This level places no ship, so no sprite is returned.
		return null;
	}

	/**
	 * Trata uma tecla pressionada
	 * @param teclado Instância do teclado
	 * @param tecla Código da tecla pressionada
	 * @param tempo Tempo actual
	 */
	public void keyPressed( garvoria.Teclado teclado, int tecla, long tempo )
	{
		// The tests are separate, but each key code matches only one branch. A later key
		// overwrites an earlier choice that iterar has not yet returned.
		if ( tecla == KeyEvent.VK_SPACE )
			saida = DESISTIR_JOGO;
		if ( tecla == KeyEvent.VK_SHIFT )
			saida = PERDEU_VIDA;
		if ( tecla == KeyEvent.VK_BACK_SPACE )
			saida = PASSAR_NIVEL;
	}
	
	/**
	 * Tecla libertada
	 * @param teclado Instância do teclado
	 * @param tecla Código da tecla pressionada
	 * @param tempo Tempo actual
	 */
	public void keyReleased( garvoria.Teclado teclado, int tecla, long tempo )
	{
	}
	
	/**
	 * Itera uma instância do jogo
	 * @param tempoActual Tempo actual
	 * @param areaVisivel Área activa do mapa
	 * @return 0 para continuar, 1 para mostrar o próximo nível
	 */
	public int iterar( long tempoActual, Rectangle areaVisivel )
	{
		// Adds one point per call, so 300 calls give a score of 300. Subclasses that override
		// iterar without calling this version score nothing.
		pontos++;
		return saida;
	}

	/**
	 * Define a capacidade de destruição do cenário
	 * @param capacidadeDestruicao Quantidade de dano que o cenário pode provocar
	 */
	public void setScenarioColisionValue( int capacidadeDestruicao )
	{
	}

	/**
	 * Reinicia o nível
	 * @param tempo Tempo actual
	 */
	public void reiniciar( long tempo )
	{
		// Only the exit code is reset. pontos and mapa are kept.
		saida = 0;
	}
	
	/**
	 * Cria Tilesets
	 * @param comp Componente do ecrã onde seram criados
	 */
	public void createTileSets( Component comp )
	{
	}
	
	/**
	 * Chamado no fim do scroll
	 * @param tempoActual Tempo actual
	 */
	public void fimDoScroll( long tempoActual )
	{
	}

	/**
	 * Obter a pontuação do nível
	 * @return Pontuação do nível (baseado no número de iterações)
	 */
	public long getPontuacao()
	{
		// Returns the iteration count gathered so far, including counts from before any reiniciar.
		return pontos;
	}

	/**
	 * Every content hook below does nothing here. Callers can use them on any level without
	 * effect, and subclasses override only the ones they need.
	 */
	public void adicionarInimigoReplicador( String nome, Movimento movimento, int capDestruicao, int capResistencia, long tempoActual, int pontuacao, int numVermelhos, int pontuacaoVermelhos, Movimento movimentoVermelhos, int capDestruicaoVermelhos, int capResistenciaVermelhos, int distancia1, int distancia2, int raio ) {}
	public void adicionarInimigoVermelho( String nome, Movimento movimento, int capDestruicao, int capResistencia, long tempoActual, int pontuacao ) {}
	public void adicionarInimigoRochaIndestrutivelGrande( String nome, Movimento movimento, int capDestruicao, long tempoActual ) {}
	public void adicionarInimigoRochaIndestrutivelMedia( String nome, Movimento movimento, int capDestruicao, long tempoActual ) {}
	public void adicionarInimigoRochaIndestrutivelPequena( String nome, Movimento movimento, int capDestruicao, long tempoActual ) {}
	public void adicionarInimigoBola( String nome, Movimento movimento, int capDestruicao, int capResistencia, long tempoActual, int pontuacao ) {}
	public void adicionarInimigoCaracol( String nome, Movimento movimento, int capDestruicao, int capResistencia, long tempoActual, int pontuacao ) {}
	public void adicionarInimigoCarraca( String nome, Movimento movimento, int capDestruicao, int capResistencia, long tempoActual, int pontuacao, int lado ) {}
	public void adicionarInimigoAbelha( String nome, Movimento movimento, int capDestruicao, int capResistencia, long tempoActual, int pontuacao ) {}
	public void adicionarInimigoBoss( String nome, Movimento movimento, int capDestruicao, int capResistencia, long tempoActual, int pontuacao, int pontuacaoCriados ) {}
	public void adicionarInimigoEspinho( String nome, Movimento movimento, int capDestruicao, int capResistencia, long tempoActual, int pontuacao ) {}
	public void adicionarInimigoRochaPequena( String nome, Movimento movimento, int capDestruicao, int capResistencia, long tempoActual, int pontuacao ) {}
	public void adicionarInimigoRochaMedia( String nome, Movimento movimento, int capDestruicao, int capResistencia, long tempoActual, int pontuacao ) {}
	public void adicionarInimigoRochaGrande( String nome, Movimento movimento, int capDestruicao, int capResistencia, long tempoActual, int pontuacao ) {}
	public void adicionarPremioEnergia( String nome, Ponto posicao, long tempoActual ) {}
	public void adicionarPremioComponenteAsa( String nome, Ponto posicao, int asa, long tempoActual ) {}
	public void adicionarPremioLaser( String nome, Ponto posicao, long tempoActual ) {}
	public void adicionarPremioComponenteMovel( String nome, Ponto posicao, int asa, long tempoActual ) {}
	public void adicionarPremioVelocidade( String nome, Ponto posicao, int factor, long tempoActual ) {}
	public void adicionarPremioMissil( String nome, Ponto posicao, long tempoActual ) {}
	public void adicionarPremioPontos( String nome, Ponto posicao, int pontos, long tempoActual ) {}
	public void adicionarPremioTiroDuplo( String nome, Ponto posicao, long tempoActual ) {}
	public void adicionarGrupoInimigosVermelhos( String nome, Movimento movimento, int capDestruicao, int capResistencia, int distancia1, int distancia2, int raio, int pontuacao, int numInimigos, long tempoActual, String nomePremio, int parametroPremio ) {}
	public void adicionarGrupoInimigosBolas( String nome, Movimento movimento, int capDestruicao, int capResistencia, int distancia1, int distancia2, int raio, int pontuacao, int numInimigos, long tempoActual, String nomePremio, int parametroPremio ) {}
	public void adicionarGrupoInimigosAbelhas( String nome, Movimento movimento, int capDestruicao, int capResistencia, int distancia1, int distancia2, int raio, int pontuacao, int numInimigos, long tempoActual, String nomePremio, int parametroPremio ) {}
	public void configurarTiroEspinho( int velocidade, int capacidadeDestruicao ) {}
	public void configurarTiroSimples( int velocidade, int tempoDisparo, int capacidadeDestruicao ) {}
	public void configurarTiroDuplo( int velocidade, int tempoDisparo, int capacidadeDestruicao ) {}
	public void configurarTiroMissil( int velocidade, int tempoDisparo, int capacidadeDestruicao ) {}
	public void configurarTiroLaser( int velocidade, int tempoDisparo, int capacidadeDestruicao ) {}
	public void configurarTiroMetal( int velocidade, int capacidadeDestruicao ) {}
}
