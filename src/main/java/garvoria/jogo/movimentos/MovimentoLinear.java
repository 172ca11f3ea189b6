package garvoria.jogo.movimentos;

import garvoria.Ponto;
import garvoria.Sprite;

/** 
 * <p>A classe MovimentoLinear é uma sub-classe de Movimento que permite fazer a gestão dos 
 * movimentos lineares aplicados ao sprite.</p>
 */
public class MovimentoLinear extends Movimento{
	
	/** Posição actual */
	private Ponto posicaoActual;
	
	/** Velocidade horizontal */
	protected float velX;
	/** Velocidade vertical */
	protected float velY;
	/** Velocidade. */
	protected long velocidade;	
	
	/**
	 * Construtor que inicia a Posicao inicial e associa o valor às proridades de movimento.
	 * 
	 * @param velX Velocidade horizontal.
	 * @param velY Velocidade vertical.
	 * @param posicaoInicial Posicao inicial.
	 */
	public MovimentoLinear(float velX,float velY,Ponto posicaoInicial){
		super(posicaoInicial);
		this.velX = velX;
		this.velY = velY;
		// The same 5000 is both the time step for the next position and the duration of each move
		// in milliseconds. For example, velX = 20 px/s gives 20*5000/1000 = 100 px every 5000 ms.
		this.velocidade = 5000;
		// A copy, so advancing posicaoActual never changes posicaoInicial.
		this.posicaoActual=new Ponto(posicaoInicial);
	}
	
	/**
	 * Método que calcula a próxima posição.
	 * 
	 * @param diferencaTempo Diferença de tempo para calculo da próxima posição.
	 * @return Ponto Ponto da posição seguinte.
	 * */
	private Ponto calculaProximaPosicao(long diferencaTempo){
		Ponto novaPosicao=new Ponto(posicaoActual);
		// Velocities are per second and the time difference is in milliseconds, hence the division
		// by 1000.
		novaPosicao.setLocation(posicaoActual.getX()+(velX*diferencaTempo)/1000,posicaoActual.getY()+(velY*diferencaTempo)/1000);		
		// State advances on every call, so each call returns the next step from the last one.
		posicaoActual=novaPosicao;
		return novaPosicao;
	}
	
	/**
	 * Método que permite fazer a cópia do objecto de movimento, usando os dados passados.
	 * Para este objecto apenas vamos utilizar a posição e a velocidade. 
	 * 
	 * @param posicaoInicial Ponto da posição inicial do movimento.
	 * @param posInicialVertices Ponto correspondente ao vértice inicial do polígino. Aplicável apenas a MovimentoPoligono.
	 * @param velocidade Velocidade do sprite.
	 * @param velocidadeCenario Velocidade atribuída ao cenário. Aplicável a MovimentoPendular.
	 * @param tempoActual Tempo actual.
	 * @return Movimento Movimento duplicado.
	 */
   public Movimento duplicar(Ponto posicaoInicial,int posInicialVertices,int velocidade,int velocidadeCenario,long tempoActual){
	   // The velocidade argument is ignored; the copy restarts at the given point with the same
	   // velocities and the fixed 5000 step.
	   return new MovimentoLinear(velX,velY,new Ponto(posicaoInicial));
   }
   
   /** Retorna a velocidade horizontal. */
   public float getVelX(){
	   return velX;
   }
   
   /** Retorna a velocidade vertical. */
   public float getVelY(){
	   return velY;
   }
 
   /**
    * Método que define o movimento linear do sprite. 
    * 
    * @return boolean True
    */
   public boolean movimentarSprite(long tempoActual, Sprite sprite) {
	// The same value is used for distance and duration, so the sprite reaches the point just as
	// the next step is due.
	Ponto novaPosicao=calculaProximaPosicao(velocidade);
    sprite.movimentarPara(novaPosicao, tempoActual, velocidade);
	return true;
   }
}
