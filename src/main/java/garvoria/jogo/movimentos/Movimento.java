package garvoria.jogo.movimentos;

import garvoria.Ponto;
import garvoria.Sprite;

/** 
 * <p>A classe Movimento ï¿½ uma classe abstracta que permite fazer a gestï¿½o dos movimentos 
 * que serï¿½o aplicados ao sprite. Existem sprites com movimentos simples e movimentos 
 * compostos que formam uma sequï¿½ncia de movimentos diferentes. Estas classes definem 
 * a forma de fazer a actualizaï¿½ï¿½o da posiï¿½ï¿½o do sprite.</p>
 */
public abstract class Movimento {
	/** Posiï¿½ï¿½o inicial do Sprite */
	protected Ponto posicaoInicial;

	/** Construtor */
	public Movimento(Ponto posicaoInicial) {
		this.posicaoInicial = posicaoInicial;
	}

	/**
	 * Mï¿½todo que permite fazer a cï¿½pia do objecto de movimento, usando os dados passados.
	 * Alguns tipos de movimento irï¿½o utilizar os argumentos, outros nï¿½o.
	 * 
	 * @param posicaoInicial Ponto da posiï¿½ï¿½o inicial do movimento.
	 * @param posInicialVertices Ponto correspondente ao vï¿½rtice inicial do polï¿½gino. Aplicï¿½vel apenas a MovimentoPoligono.
	 * @param velocidade Velocidade do sprite.
	 * @param velocidadeCenario Velocidade atribuï¿½da ao cenï¿½rio. Aplicï¿½vel a MovimentoPendular.
	 * @param tempoActual Tempo actual.
	 * @return Movimento Movimento duplicado.
	 */
	public abstract Movimento duplicar(Ponto posicaoInicial,int posInicialVertices,int velocidade,int velocidadeCenario,long tempoActual);

	/** Retorna o ponto inicial do objecto. */
	public Ponto getPosicaoInicial() {
		return posicaoInicial;
	}

	/**
	 * Mï¿½todo que permite iniciar o movimento do sprite. A classe que herdar 
	 * a classe Movimento pode alterar este mï¿½todo.
	 * 
	 * @param tempo Tempo actual
	 * @param sprite Sprite que serï¿½ movimentado
	 */
	public void iniciaMovimento(long tempo, Sprite sprite) {
		sprite.colocarEm(posicaoInicial, tempo);
		movimentarSprite(tempo, sprite);
	}

	/**
	 * Mï¿½todo para fazer o movimentar do sprite. As sub-classes implementam este 
	 * mï¿½todo para definir os seus movimentos.
	 * 
	 * @param sprite Sprite que serï¿½ animado.
	 * @param tempoActual Tempo actual.
	 * @return boolean True se o movimento foi bem sucedido.
	 */
	public abstract boolean movimentarSprite(long tempoActual,Sprite sprite);
}
