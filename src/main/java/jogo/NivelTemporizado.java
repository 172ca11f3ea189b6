package jogo;

import java.awt.Rectangle;

import garvoria.Ponto;
import garvoria.Sprite;

/**
 * Nível que termina ao fim de um tempo máximo
 **/
public class NivelTemporizado extends NivelVazio
{
	private long tempoInicial;		// Tempo em que o nível inicia
	private long tempoMax;			// Tempo máximo de duração

	// Construtor
	public NivelTemporizado( long tempoMax )
	{
		this.tempoMax = tempoMax;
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
		// The timer starts when the ship is placed.
		tempoInicial = tempo;
		saida = 0;
		return null;
	}

	/**
	 * Itera uma instância do jogo
	 * @param tempoActual Tempo actual
	 * @param areaVisivel Área activa do mapa
	 * @return 0 para continuar, 1 para mostrar o próximo nível
	 */
	public int iterar( long tempoActual, Rectangle areaVisivel )
	{
		// The test is strict. With tempoInicial 1000 and tempoMax 5000, time 6000 still returns 0
		// and 6001 returns 1. Once set, saida stays 1 until reiniciar or colocarNave.
		if ( tempoActual - tempoInicial > tempoMax )
			saida = 1;
		return saida;
	}

	public void reiniciar( long tempo )
	{
		tempoInicial = tempo;
		saida = 0;
	}
}
