package garvoria.jogo.movimentos;

import garvoria.Ponto;
import garvoria.Sprite;

/** 
 * <p>A classe MovimentoComponente é uma sub-classe de Movimento e é uma classe abstracta 
 * que permite fazer a gestão dos movimentos que serão aplicados pelos sprite do tipo 
 * SpriteComponente. Esta sub-classe é tem associado o método updatePosicao de forma a 
 * aplicar as alterações do cenário a todos os sprites. Existem sub-classes que herdam 
 * esta classe e que definem os diferentes tipos de movimentos.</p>
 */
public abstract class MovimentoComponente extends Movimento {

	/** Construtor */
	public MovimentoComponente(Ponto posicaoInicial) {
		// Subclasses get their later moves through updatePosicao, which supplies the previous and
		// current positions and the time the move takes.
		super(posicaoInicial);
	}

	/**
	 * Método que fazer o movimento da posição do sprite. As sub-classes que herdarem esta classe 
	 * têm que definir este método, com base na informação da posição anterior e posição actual.
	 * 
	 * @param ptOrigem Ponto Referente à posição anterior.
	 * @param ptDestino Ponto Referente à posição actual.
	 * @param tempoActual long Tempo actual em milisegundos.
	 * @param tempoMovimento long Tempo que leva a mover em milisegundos.
	 * @param sprite Sprite Sprite que vai ser movimentado.
	 */
	public abstract void updatePosicao(Ponto ptOrigem, Ponto ptDestino, long tempoActual, long tempoMovimento, Sprite sprite);

}
