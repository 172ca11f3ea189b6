package garvoria.jogo.movimentos;

import garvoria.Ponto;
import garvoria.Sprite;

/** 
 * <p>A classe MovimentoRelativo é uma sub-classe de MovimentoComponente que permite 
 * fazer a gestão dos movimentos dos sprites em relação ao movimento do 
 * cenário.</p>
 */
public class MovimentoRelativo extends MovimentoComponente {
	private double dx;
	private double dy;
	private Ponto ptDestino;
	private long tempoMovimento;
	private long tempoInicial;
	
	/** 
	 * Construtor que inicida a posicao incial e o ponto offset, que permite fazer o desvio 
	 * em caso de ser necessário.
	 * 
	 * @param posicaoInicial Ponto referente à posicao inicial.
	 * @param offset Ponto offset
	 */
	public MovimentoRelativo(Ponto posicaoInicial,Ponto offset) {
		super(posicaoInicial);
		// Until the first updatePosicao the target is the start point itself, and tempoMovimento
		// is 0.
		this.ptDestino = posicaoInicial;
		// offset must not be null; only its coordinates are kept.
		this.dx = offset.x;
		this.dy = offset.y;
	}
	
	/**
	 * Método que permite fazer a cópia do objecto MovimentoRelativo. Apenas os dados de 
	 * posição são relevantes.
	 * @param posicaoInicial Ponto referente à posicao inicial do sprite. 
	 *                       Este parametro é gerado na classe Sprite.
	 * @return Movimento Movimento duplicado.
	 */
	public Movimento duplicar(Ponto posicaoInicial, int posInicialVertices,
			int velocidade, int velocidadeCenario, long tempoActual) {
		// A fresh offset point is built from the stored values.
		return new MovimentoRelativo(posicaoInicial, new Ponto(dx,dy));
	}
	
	/**
	 * Método que permite colocar o sprite na posição inicial para iniciar o movimento. 
	 * @param tempo long correspondente ao tempo actual.
	 * @param sprite Sprite que vai ser associado à componente.
	 */
	public void iniciaMovimento(long tempo,Sprite sprite){
		// The offset is not applied here; it first takes effect on the next movarSprite call.
		sprite.colocarEm(posicaoInicial,tempo);
	}
	
	/**
	 * Método que define o movimento do sprite.
	 * 
	 * @param tempoActual long referente à componente de tempo.
	 * @param sprite Sprite correspondente ao sprite que será associado ao movimento.  
	 */
	public boolean movimentarSprite(long tempoActual, Sprite sprite) {
		Ponto pto = new Ponto(ptDestino);
		pto.translate(this.dx, this.dy);
		// The component uses the scene's move time, so it arrives together with the scene's point.
		sprite.movimentarPara(pto, tempoActual,tempoMovimento);
		return true; 
	}

	/**
	 * Método que actualiza a posição da componente.
	 * 
	 * @param ptOrigem Ponto Referente à posição anterior.
	 * @param ptDestino Ponto Referente à posição actual.
	 * @param tempoActual long Tempo actual em milisegundos.
	 * @param tempoMovimento long Tempo que leva a mover em milisegundos.
	 * @param sprite Sprite Sprite que vai ser movimentado.
	 */
	public void updatePosicao(Ponto ptOrigem, Ponto ptDestino,
			long tempoActual, long tempoMovimento, Sprite sprite) {
		// ptOrigem and tempoActual are not stored; only the destination and the duration are used.
		this.ptDestino = ptDestino;
		this.tempoMovimento = tempoMovimento;			
		movimentarSprite(tempoActual,sprite);
	}
}
