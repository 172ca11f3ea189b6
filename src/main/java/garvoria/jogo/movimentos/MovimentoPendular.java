package garvoria.jogo.movimentos;

import garvoria.Ponto;
import garvoria.Sprite;

/**
 * Pendulum swing around a pivot that moves from ptOrigem to ptDestino on each updatePosicao, with
 * the angle kept between anguloMinimo and anguloMaximo.
 */
public class MovimentoPendular extends MovimentoComponente {
	
	/* Intervalo de actualizacao em milisegundos */
	private static final int INTERVALO_TEMPO=100;
	
	private int distancia;
	private int velocidadeCenario;
	/* Velocidade do angulo em radianos por milisegundo */
	private double velocidadeAngulo;
	/* Angulo actual em radianos */
	private double angulo;	
	private double anguloInicial;
	/* Angulo maximo em radianos */
	private double anguloMaximo;
	/* Angulo minimo em radianos */
	private double anguloMinimo;
	private Ponto offset;
	private Ponto ptOrigem;
	private Ponto ptDestino;
	private long tempoInicial;
	private long tempoMovimento;
	private long tempoProxMov;
	
	
	// Atributos usados para o baralhamento do tipo de movimento
	private double velAngulo;
	private int angMin;
	private int angMax;
	private int angActual;
	private int dist;
	
	/**
	 * Construtor.
	 * @param velocidadeAngulo Velocidade angular de ida em graus  por segundo.
	 * @param anguloMinimo Angulo minimo de ida em graus.
	 * @param anguloMaximo Angulo maximo de ida em graus.
	 * @param anguloInicial Angulo actual em graus.
	 * @param distancia Distancia ponto fixo e centro do objecto.
	 * @param offset Ponto que permite fazer o desvio do centro do sprite para fazer o ajuste visual.
	 * @param posicaoInicial Ponto referente à posicao inicial do sprite. 
	 *                       Este parametro é gerado na classe Sprite.
	 * @param velocidadeCenario Velocidade do cenario em pixeis/segundos.
	 */
	public MovimentoPendular(double velocidadeAngulo,int anguloMinimo,int anguloMaximo,
			int anguloInicial,int distancia,Ponto offset,Ponto posicaoInicial,
			int velocidadeCenario) {
		super(posicaoInicial);
		this.angulo = Math.toRadians(anguloInicial);		
		this.anguloMaximo = Math.toRadians(anguloMaximo);
		this.anguloMinimo = Math.toRadians(anguloMinimo);		
		// Degrees per second become radians per millisecond. For example, 90 gives about
		// 1.571/1000 = 0.00157 rad/ms.
		this.velocidadeAngulo = Math.toRadians(velocidadeAngulo)/1000;
		this.distancia = distancia;
		this.velocidadeCenario = velocidadeCenario;
		this.offset = offset;		
		this.tempoProxMov = -1;
		// Both points share one (0,0) until the first updatePosicao, so the pivot offset is zero
		// before then.
		ptDestino = ptOrigem = new Ponto(0,0);
		
		// Atributos usados para o baralhamento do tipo de movimento
		this.velAngulo = velocidadeAngulo;
		this.angMin = anguloMinimo;
		this.angMax = anguloMaximo;
		this.angActual = anguloInicial;
	    this.dist = distancia;
	}
	
	/**
	 * Método que duplica o objecto actual, com novos dados. 
	 * @param posicaoInicial Ponto referente à posicao inicial do sprite. 
	 *                       Este parametro é gerado na classe Sprite.
	 * @return Movimento Movimento duplicado.
	 */
	public Movimento duplicar(Ponto posicaoInicial, int posInicialVertices,
			int velocidade, int velocidadeCenario, long tempoActual) {
		// The copy uses this.velocidadeCenario rather than the argument, and starts from the
		// original angle rather than the current one.
		return new MovimentoPendular(velAngulo, angMin, angMax, angActual, dist, offset, posicaoInicial, this.velocidadeCenario);
	}
	
	/**
	 * Método para iniciar a animação do sprite, correspondente ao movimento pendular.
	 * @param tempo Tempo do início.
	 * @param sprite Sprite para o qual será aplicado o movimento pendular.
	 */
	public void iniciaMovimento(long tempo,Sprite sprite){
		sprite.colocarEm(posicaoInicial,tempo);
	}
	
	/**
	 * Método para fazer o movimento do sprite de acordo com o tempo actual.
	 * @param tempoActual Tempo de actualização.
	 * @param sprite Sprite a actualizar 
	 */
	public boolean movimentarSprite(long tempoActual,Sprite sprite) {
		// Tempo desde que começou o movimento
		long dTempo=tempoActual-tempoInicial;
		// Desvio na direcção x e y
		double dx=ptDestino.getX()-ptOrigem.getX();
		double dy=ptDestino.getY()-ptOrigem.getY();		
		// (x,y) do ponto origem
		Ponto ptoOrigem = null;
		// Actualizar posição do centro do pendulo
		if(tempoActual<tempoInicial+tempoMovimento) {
			ptoOrigem = new Ponto(ptOrigem);
			// The position is taken one interval ahead, because the sprite needs INTERVALO_TEMPO
			// ms to get there. For example, dx = 100, tempoMovimento = 1000 and dTempo = 200 add
			// 30.
			ptoOrigem.setLocation(ptoOrigem.getX()+dx*(dTempo+INTERVALO_TEMPO)/tempoMovimento,
								  ptoOrigem.getY()+dy*(dTempo+INTERVALO_TEMPO)/tempoMovimento);
		}
		else {
			ptoOrigem = new Ponto(ptDestino);
		}
		// Actualizar posição angular do pendulo
		double anguloTempoActual = anguloInicial+velocidadeAngulo*dTempo;
		double novoAngulo = anguloTempoActual+velocidadeAngulo*INTERVALO_TEMPO;		
		// Detectar extremos
		novoAngulo=Math.max(anguloMinimo,novoAngulo);
		novoAngulo=Math.min(anguloMaximo,novoAngulo);		
		// The sine is negated so that a positive angle moves the point towards smaller y.
		ptoOrigem.translate(Math.cos(novoAngulo)*distancia,-Math.sin(novoAngulo)*distancia);
		// Adicionar offset ao ajuste ao centro do sprite
		ptoOrigem.translate(offset.x,offset.y);
		// Actualizar angulo e tempo
		this.angulo = novoAngulo;
		tempoProxMov = tempoActual+INTERVALO_TEMPO;
		sprite.movimentarPara(ptoOrigem,tempoActual,INTERVALO_TEMPO);
		return true;
	}

	/**
	 * Método que actualiza o movimento do sprite, tendo em conta a posição anterior e a posicao actual.
	 * Ao fazer o update, alterar o sentido do movimento caso a posição anterior seja maior que a 
	 * posição actual.
	 */
	public void updatePosicao(Ponto ptOrigem,Ponto ptDestino,long tempoActual,long tempoMovimento,Sprite sprite) {
		this.ptOrigem = ptOrigem;
		this.ptDestino = ptDestino;
		tempoInicial = tempoActual;
		this.tempoMovimento = tempoMovimento;
		// A new swing continues from the angle already reached, so the sprite does not jump.
		anguloInicial = angulo;
		// Componente relativo à velocidade do cenário
		double dy= (double)velocidadeCenario*tempoMovimento/1000;
		// If the destination is no more than this drift above the origin, neither branch runs and
		// the current direction is kept.
		if(ptOrigem.getY()>ptDestino.getY()+Math.round(dy)) {
			velocidadeAngulo=-Math.abs(velocidadeAngulo);
		} 
		else if(ptOrigem.getY()<ptDestino.getY()) {
			velocidadeAngulo=Math.abs(velocidadeAngulo);
		}		
		// A step is taken at once so the sprite starts towards the new pivot without waiting.
		movimentarSprite(tempoActual,sprite);
	}
}
