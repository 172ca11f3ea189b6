package jogo;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import garvoria.Sprite;
import garvoria.SpritedTileMap;

public class MenuPrincipal extends NivelVazio
{
	private SpritedTileMap mapa;
	private int jogar = 0;
	private Sprite texto;
	
	public MenuPrincipal()
	{
	}
	
	/**
	 * Itera uma instância do jogo
	 * @param tempoActual Tempo actual
	 * @param areaVisivel Área activa do mapa
	 * @return Código de saída do menu (0 para continuar)
	 */
	public int iterar( long tempoActual, Rectangle areaVisivel )
	{
		// Returns the last key choice and counts no iterations. The choice stays set until
		// reiniciar clears it.
		return jogar;
	}

	/**
	 * Trata uma tecla pressionada
	 * @param teclado Instância do teclado
	 * @param tecla Código da tecla pressionada
	 * @param tempo Tempo actual
	 */
	public void keyPressed( garvoria.Teclado teclado, int tecla, long tempo )
	{
		// Space quits and Shift starts the game. Any other key leaves the current choice
		// unchanged.
		if ( tecla == KeyEvent.VK_SPACE )
			jogar = DESISTIR_JOGO;
		else if ( tecla == KeyEvent.VK_SHIFT )
			jogar = INICIAR_JOGO;
	}
	

	public void reiniciar( long tempo )
	{
		jogar = 0;
	}
	
	/**
	 * Define o mapa a utilizar para o nível
	 * @param mapa Instância do mapa
	 */
	public void setMap( SpritedTileMap mapa )
	{
		this.mapa = mapa;
	}
}
