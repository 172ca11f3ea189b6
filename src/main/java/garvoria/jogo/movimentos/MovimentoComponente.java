package garvoria.jogo.movimentos;

import garvoria.Ponto;
import garvoria.Sprite;

/** 
 * <p>A classe MovimentoComponente ï¿½ uma sub-classe de Movimento e ï¿½ uma classe abstracta 
 * que permite fazer a gestï¿½o dos movimentos que serï¿½o aplicados pelos sprite do tipo 
 * SpriteComponente. Esta sub-classe ï¿½ tem associado o mï¿½todo updatePosicao de forma a 
 * aplicar as alteraï¿½ï¿½es do cenï¿½rio a todos os sprites. Existem sub-classes que herdam 
 * esta classe e que definem os diferentes tipos de movimentos.</p>
 */
public abstract class MovimentoComponente extends Movimento {

	/** Construtor */
	public MovimentoComponente(Ponto posicaoInicial) {
		super(posicaoInicial);
	}

	/**
	 * Mï¿½todo que fazer o movimento da posiï¿½ï¿½o do sprite. As sub-classes que herdarem esta classe 
	 * tï¿½m que definir este mï¿½todo, com base na informaï¿½ï¿½o da posiï¿½ï¿½o anterior e posiï¿½ï¿½o actual.
	 * 
	 * @param ptOrigem Ponto Referente ï¿½ posiï¿½ï¿½o anterior.
	 * @param ptDestino Ponto Referente ï¿½ posiï¿½ï¿½o actual.
	 * @param tempoActual long Tempo actual em milisegundos.
	 * @param tempoMovimento long Tempo que leva a mover em milisegundos.
	 * @param sprite Sprite Sprite que vai ser movimentado.
	 */
	public abstract void updatePosicao(Ponto ptOrigem, Ponto ptDestino, long tempoActual, long tempoMovimento, Sprite sprite);

}
