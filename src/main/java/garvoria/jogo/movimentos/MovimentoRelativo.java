package garvoria.jogo.movimentos;

import garvoria.Ponto;
import garvoria.Sprite;

/** 
 * <p>A classe MovimentoRelativo ï¿½ uma sub-classe de MovimentoComponente que permite 
 * fazer a gestï¿½o dos movimentos dos sprites em relaï¿½ï¿½o ao movimento do 
 * cenï¿½rio.</p>
 */
public class MovimentoRelativo extends MovimentoComponente {
	private double dx;
	private double dy;
	private Ponto ptDestino;
	private long tempoMovimento;
	private long tempoInicial;
	
	/** 
	 * Construtor que inicida a posicao incial e o ponto offset, que permite fazer o desvio 
	 * em caso de ser necessï¿½rio.
	 * 
	 * @param posicaoInicial Ponto referente ï¿½ posicao inicial.
	 * @param offset Ponto offset
	 */
	public MovimentoRelativo(Ponto posicaoInicial,Ponto offset) {
		super(posicaoInicial);
		this.ptDestino = posicaoInicial;
		this.dx = offset.x;
		this.dy = offset.y;
	}
	
	/**
	 * Mï¿½todo que permite fazer a cï¿½pia do objecto MovimentoRelativo. Apenas os dados de 
	 * posicï¿½o sï¿½o relevantes.
	 * @param posicaoInicial Ponto referente ï¿½ posicao inicial do sprite. 
	 *                       Este parametro ï¿½ gerado na classe Sprite.
	 * @return Movimento Movimento duplicado.
	 */
	public Movimento duplicar(Ponto posicaoInicial, int posInicialVertices,
			int velocidade, int velocidadeCenario, long tempoActual) {
		MovimentoRelativo ml = new MovimentoRelativo(posicaoInicial, new Ponto(dx,dy));
		return ml;
	}
	
	/**
	 * Mï¿½todo que permite colocar o sprite na posiï¿½ï¿½o inicial para iniciar o movimento. 
	 * @param tempo long correspondente ao tempo actual.
	 * @param sprite Sprite que vai ser associado ï¿½ componente.
	 */
	public void iniciaMovimento(long tempo,Sprite sprite){
		sprite.colocarEm(posicaoInicial,tempo);
	}
	
	/**
	 * Mï¿½todo que define o movimento do sprite.
	 * 
	 * @param tempoActual long referente ï¿½ componente de tempo.
	 * @param sprite Sprite correspondente ao sprite que serï¿½ associado ao movimento.  
	 */
	public boolean movimentarSprite(long tempoActual, Sprite sprite) {
		Ponto pto = new Ponto(ptDestino);
		pto.translate(this.dx, this.dy);
		sprite.movimentarPara(pto, tempoActual,tempoMovimento);
		return true; 
	}

	/**
	 * Mï¿½todo que actualiza a posiï¿½ï¿½o da componente.
	 * 
	 * @param ptOrigem Ponto Referente ï¿½ posiï¿½ï¿½o anterior.
	 * @param ptDestino Ponto Referente ï¿½ posiï¿½ï¿½o actual.
	 * @param tempoActual long Tempo actual em milisegundos.
	 * @param tempoMovimento long Tempo que leva a mover em milisegundos.
	 * @param sprite Sprite Sprite que vai ser movimentado.
	 */
	public void updatePosicao(Ponto ptOrigem, Ponto ptDestino,
			long tempoActual, long tempoMovimento, Sprite sprite) {
		this.ptDestino = ptDestino;
		this.tempoMovimento = tempoMovimento;			
		movimentarSprite(tempoActual,sprite);
	}
}
