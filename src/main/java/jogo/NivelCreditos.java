package jogo;

import java.awt.Color;

import garvoria.Ponto;
import garvoria.Sprite;
import garvoria.SpriteTexto;

/**
 * Nível que mostra os créditos do jogo
 **/
public class NivelCreditos extends NivelVazio
{
	private SpriteTexto texto;
	private int movimento;
	private String creditos[] = { "Xenon 2004: Project P3", "Trabalho da disciplina Programação III - ESTG/IPLeiria - 2003/2004", "Ideia original: The Bitmap Brothers",
								  "Motor gráfico: Nuno Pereira, Rita Alves, Pedro Santos, Luís Mota",
								  "Algumas imagens foram retiradas do jogo Xenon 2000: Project PCF", "Imagens dos menus e das mensagens: Rui Lopes",
								  "Para uso académico. Não pode ser comercializado.",
								  "",
								  "FIM" };
	private int numCredito = 0;
	
	public NivelCreditos()
	{
		texto = null;
		movimento = 0;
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
		// Needs setMap first, because the text sprite is added to mapa. Each call restarts the
		// credits at the first line.
		numCredito = 0;
		movimento = 0;
		texto = new SpriteTexto( "creditos", this, creditos[numCredito], "Arial", 3, 16, new Color( 200, 255, 200 ) );
		mapa.addSprite( texto );
		texto.colocarEm( new Ponto( 650.0, 470.0 ), tempo );
		texto.addSpriteMovementListener( this, "fimMovimento" );
		// No ship is placed on this level.
		return null;
	}

	/**
	 * Step machine run at each movement end: slide in, hold, drop out, then load the next line.
	 * movimento must stay within 0 to 3.
	 */
	public void fimMovimento( long tempo )
	{
		switch ( movimento )
		{
			case 0:
			{
				texto.movimentarPara( new Ponto( 10.0, 470.0 ), tempo, 4000 );
			}
			break;
			case 1:
			{
				// Moving to the point already reached just waits 500 before the drop.
				texto.movimentarPara( new Ponto( 10.0, 470.0 ), tempo, 500 );
			}
			break;
			case 2:
			{
				texto.movimentarPara( new Ponto( 10.0, 500.0 ), tempo, 250 );
			}
			break;
			case 3:
			{
				numCredito++;
				// Set to -1 so the increment below restarts the cycle at step 0.
				movimento = -1;
				if ( numCredito < creditos.length )
				{
					texto.setTexto( creditos[numCredito] );
					texto.colocarEm( new Ponto( 650.0, 470.0 ), tempo );
				}
				else
					saida = PASSAR_NIVEL;
			}
			break;
		}
		movimento++;
	}

	public void reiniciar( long tempo )
	{
		numCredito = 0;
		movimento = 0;
		saida = 0;
	}

}
