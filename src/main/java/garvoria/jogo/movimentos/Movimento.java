package garvoria.jogo.movimentos;

import garvoria.Ponto;
import garvoria.Sprite;

/** 
 * <p>A classe Movimento é uma classe abstracta que permite fazer a gestão dos movimentos 
 * que serão aplicados ao sprite. Existem sprites com movimentos simples e movimentos 
 * compostos que formam uma sequência de movimentos diferentes. Estas classes definem 
 * a forma de fazer a actualização da posição do sprite.</p>
 */
public abstract class Movimento {
	/** Posição inicial do Sprite */
	protected Ponto posicaoInicial;

	/** Construtor */
	public Movimento(Ponto posicaoInicial) {
		// The point is stored as given, not copied, so any later change to it also moves this
		// movement's start.
		this.posicaoInicial = posicaoInicial;
	}

	/**
	 * Método que permite fazer a cópia do objecto de movimento, usando os dados passados.
	 * Alguns tipos de movimento irão utilizar os argumentos, outros não.
	 * 
	 * @param posicaoInicial Ponto da posição inicial do movimento.
	 * @param posInicialVertices Ponto correspondente ao vértice inicial do polígino. Aplicável apenas a MovimentoPoligono.
	 * @param velocidade Velocidade do sprite.
	 * @param velocidadeCenario Velocidade atribuída ao cenário. Aplicável a MovimentoPendular.
	 * @param tempoActual Tempo actual.
	 * @return Movimento Movimento duplicado.
	 */
	public abstract Movimento duplicar(Ponto posicaoInicial,int posInicialVertices,int velocidade,int velocidadeCenario,long tempoActual);

	/** Retorna o ponto inicial do objecto. */
	public Ponto getPosicaoInicial() {
		// Returns the stored point itself; changing it changes where this movement starts.
		return posicaoInicial;
	}

	/**
	 * Método que permite iniciar o movimento do sprite. A classe que herdar 
	 * a classe Movimento pode alterar este método.
	 * 
	 * @param tempo Tempo actual
	 * @param sprite Sprite que será movimentado
	 */
	public void iniciaMovimento(long tempo, Sprite sprite) {
		// The sprite is placed at the start before the first step, so the first movement begins
		// from posicaoInicial at the given time.
		sprite.colocarEm(posicaoInicial, tempo);
		movimentarSprite(tempo, sprite);
	}

	/**
	 * Método para fazer o movimentar do sprite. As sub-classes implementam este 
	 * método para definir os seus movimentos.
	 * 
	 * @param sprite Sprite que será animado.
	 * @param tempoActual Tempo actual.
	 * @return boolean True se o movimento foi bem sucedido.
	 */
	public abstract boolean movimentarSprite(long tempoActual,Sprite sprite);
}
