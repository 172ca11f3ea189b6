/*
 * Turns one level-file line into a named enemy movement. The first token is the name, the second
 * picks the movement type, and the remaining tokens are that type's numeric parameters, read in
 * order. NivelLoader builds one of these per movement line and keeps the name and movement in its
 * table.
 */
package garvoria;

import java.util.StringTokenizer;

import garvoria.jogo.movimentos.Movimento;
import garvoria.jogo.movimentos.MovimentoLinear;
import garvoria.jogo.movimentos.MovimentoSegmentoRecta;
import garvoria.jogo.movimentos.MovimentoSegueAlvo;
import garvoria.jogo.movimentos.MovimentoSinusoidal;

/**
 * Permite ler a descricao de um movimento de um inimigo
 */
class MovimentoHelper {

	public String nome;
	public String tipo;
	public Movimento movimento;

	public MovimentoHelper(String linha, Sprite nave)
	{
		// Each type reads its own fixed number of tokens. For example, "m1 MovimentoLinear 1.5 -2"
		// gives MovimentoLinear(1.5f, -2.0f, origin). Too few tokens throw NoSuchElementException,
		// and a bad number throws NumberFormatException.
		StringTokenizer token = new StringTokenizer(linha);
		nome = token.nextToken();
		tipo = token.nextToken();
		
		// An unrecognised type leaves movimento null. Every recognised type starts at Ponto(0,0).
		if (tipo.equals("MovimentoLinear"))
		{
				movimento = new MovimentoLinear(Float.parseFloat(token.nextToken()), Float.parseFloat(token.nextToken()),  new Ponto(0.0, 0.0));
		}
		else if (tipo.equals("MovimentoSinusoidal"))
		{
			movimento = new MovimentoSinusoidal(Double.parseDouble(token.nextToken()), Double.parseDouble(token.nextToken()), 
												Double.parseDouble(token.nextToken()), Double.parseDouble(token.nextToken()),  new Ponto(0.0, 0.0));
		}
		else if (tipo.equals("MovimentoSegueAlvo"))
		{
			// Uses the ship sprite passed in, so the ship must already be placed when this line is
			// parsed.
			movimento = new MovimentoSegueAlvo(nave, Float.parseFloat(token.nextToken()),  new Ponto(0.0, 0.0));
		}
		else if (tipo.equals("MovimentoSegmentoRecta"))
		{
			// The third parameter is read as a long, not a float.
			movimento = new MovimentoSegmentoRecta(Float.parseFloat(token.nextToken()), Float.parseFloat(token.nextToken()),  new Ponto(0.0, 0.0), Long.parseLong(token.nextToken()));
		}
		else if (tipo.equals("MovimentoParado"))
		{
			// MovimentoParado takes no parameters: it is a linear movement with both values zero.
			movimento = new MovimentoLinear(0.0F, 0.0F,  new Ponto(0.0, 0.0));
		}
	}
}
