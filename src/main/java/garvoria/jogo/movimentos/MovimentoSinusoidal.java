package garvoria.jogo.movimentos;

import garvoria.Ponto;
import garvoria.Sprite;

/** 
 * <p>A classe MovimentoSinusoidal é uma sub-classe de Movimento que permite fazer a gestão 
 * dos movimentos sinusoidasi aplicados ao sprite.</p>
 */
public class MovimentoSinusoidal extends Movimento {
	// Intervalo de actualizacao em milisegundos
	private static final int INTERVALO=100;
	
	// Angulos e orbita do sprite
	private double angulo;
	private double anguloInicial;
	private double velocidadeAngular;
	private double velAngular;
	private double raio;
	
	// Velocidade de subida em Y do sprite
	private double velocidadeY;
	private double velY;
	
	// Posição actual para incrementar
	private Ponto posicaoActual;
	
	/** Construtor que permite iniciar o raio e os ângulos de orbita. O valor dos ângulos 
	 * são passados em graus.
	 * 
	 * @param raio double Valor do raio.
	 * @param velAngular double velocidade Angular em graus/segundo.
	 * @param velY double Velocidade y em pixeis/segundos.
	 * @param anguloInicial double Ângulo Inicial em graus.
	 * @param posInicial Ponto Posição inicial.
	*/
	public MovimentoSinusoidal(double raio,double velAngular,double velY,double anguloInicial,Ponto posInicial) {
		super(posInicial);
		this.posicaoActual=new Ponto(posInicial);
		this.raio = raio;
		this.angulo=Math.toRadians(anguloInicial);
		this.velAngular = (Math.toRadians(velAngular)*INTERVALO)/1000;
		this.velY = (velY*INTERVALO)/1000;
		// Kept in degrees, because duplicar passes it back to the constructor, which converts
		// again.
		this.anguloInicial = anguloInicial;/* Manter original porque só para incrementar */
		this.velocidadeAngular=velAngular;
		this.velocidadeY=velY;
	}
	
	/** Método que calcula a próxima posição.
	 * @param diferencaTempo Diferença de tempo para calcular a próxima deslocação*/
	public Ponto calculaProximaPosicao(long diferencaTempo){
		Ponto novo=new Ponto();
		// The angle accumulates on every call. For example, 180°/s over 100 ms adds π/10 rad.
		angulo+=Math.toRadians(velocidadeAngular)*diferencaTempo/1000;
		// x swings around the start column with amplitude raio. y moves on linearly from the
		// current y.
		novo.x=posicaoInicial.x+Math.cos(angulo)*raio; 
		// posicaoActual is not changed here; the callers update it.
		novo.y=posicaoActual.y+velocidadeY*diferencaTempo/1000;		
		return novo;
	}

	/***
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
	public Movimento duplicar(Ponto posicaoInicial, int posInicialVertices,int velocidade, int velocidadeCenario, long tempoActual) {
		MovimentoSinusoidal ml = new MovimentoSinusoidal(raio,velocidadeAngular,velocidadeY,anguloInicial,posicaoInicial);
		// posInicialVertices is used as a time in ms to advance the copy's angle and y, so copies
		// start in different phases. For example, 500 at 90°/s adds 45°.
		ml.posicaoActual=ml.calculaProximaPosicao(posInicialVertices);
		// The start position keeps the original column, because iniciaMovimento places the sprite
		// at posicaoActual.
		ml.posicaoActual.x=posicaoInicial.x;
		return ml;
	}
	
	/**
	 * Método para iniciar o movimento do sprite. 
	 * @param tempo Tempo do início.
	 * @param sprite Sprite a associar o movimento sinusoidal.
	 */
	public void iniciaMovimento(long tempo,Sprite sprite){
		// Starts from posicaoActual, which duplicar may already have advanced, not from
		// posicaoInicial.
		sprite.colocarEm(posicaoActual,tempo);
		movimentarSprite(tempo,sprite);
	}
	
	/**
	 * Método que permite movimentar o sprite numa trajectória sinusoidal, usando o tempo actual.
	 * @param tempoActual Tempo de actualização.
	 * @param sprite Sprite para aplicar este tipo de movimento.
	 * @return boolean True se o movimento foi bem sucedido.
	 */
	public boolean movimentarSprite(long tempoActual, Sprite sprite) {
		Ponto novo=calculaProximaPosicao(INTERVALO);
		sprite.movimentarPara(novo,tempoActual, INTERVALO);
		// Only y carries over between steps; x is always recomputed from posicaoInicial and the
		// angle.
		posicaoActual.x=posicaoInicial.x;
		posicaoActual.y=novo.y;	
		return true;
	}
}
