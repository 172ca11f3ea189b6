package garvoria.jogo.movimentos;

import java.util.Random;

import garvoria.Ponto;
import garvoria.Sprite;

/** 
 * <p>A classe MovimentoSegueAlvo é uma sub-classe de Movimento que permite 
 * fazer a gestão dos movimentos a seguir o Sprite.</p>
 * **/
public class MovimentoSegueAlvo extends Movimento {
	
	/** Time para intervalo de direcção */
	private static final int TEMPO_ENTRE_DIRECCOES=100;
	
	/** Desloccamento na orientação x do objecto */
	private double dx;
	/** Desloccamento na orientação y do objecto */
	private double dy;
	/** Velocidade do sprite */
	private float velocidade;
	/** Posição do alvo a atingir */
	private Ponto posicaoAlvo;
	/** Gerador de número aleatórios.*/
	private static final Random r=new Random();
	/** Sprite a seguir.*/
	private Sprite spriteSeguir;
	
	/**
	 * Construtor que permite iniciar o sprite a seguir, a velocidade e a posição inicial do 
	 * sprite e o desvio em relação ao sprite original.
	 * @param spriteSeguir Sprite a seguir.
	 * @param velocidade Velocidade do Sprite.
	 * @param posicaoInicial Posição inicial do Sprite.
	 * */
	public MovimentoSegueAlvo(Sprite spriteSeguir,float velocidade,Ponto posicaoInicial) {
		super(posicaoInicial);
		this.spriteSeguir=spriteSeguir;
		// Stored as pixels per 100 ms step, for example 200 px/s becomes 20 px per step.
		this.velocidade=(velocidade*TEMPO_ENTRE_DIRECCOES)/1000;		
	}
	
	/** 
	 * Método que não é usado; retorna sempre null.
	 * 
	 * @param diferencaTempo Diferença de Tempo
	 * @return Ponto null
	 *  */
	public Ponto calculaProximaPosicao(long diferencaTempo){
		return null;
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
	public Movimento duplicar(Ponto posicaoInicial, int posInicialVertices, int velocidade, int velocidadeCenario, long tempoActual) {		
		Ponto ponto=new Ponto(posicaoInicial);
		// posInicialVertices is used as an angle in degrees and velocidadeCenario as a distance,
		// with sin on x and cos on y. For example, 90 and 30 shift the start by about (30, 0).
		ponto.translate(Math.sin(Math.toRadians(posInicialVertices))*velocidadeCenario,Math.cos(Math.toRadians(posInicialVertices))*velocidadeCenario);
		// Converted back to pixels per second, because the constructor divides again. Without
		// this, each copy would be 10 times slower.
		return new MovimentoSegueAlvo(spriteSeguir,this.velocidade*1000/TEMPO_ENTRE_DIRECCOES,ponto);
	}

	/** Retorna o desvio em dx. */
	public double getDx(){
		return dx;
	}

	/** Retorna o desvio em dy. */
	public double getDy(){
		return dy;
	}

	/** Retorna o sprite a seguir. */
	public Sprite getSpriteSeguir() {
		return spriteSeguir;
	}
	
	/**
	 * Método que movimenta o sprite em direcção ao alvo, tendo em conta a posicao 
	 * actual e a posicao do alvo.
	 * 
	 * @param sprite Sprite Sprite a movimentar.
	 * @param tempoActual Tempo actual em milisegundos.
	 * @return boolean True
	 */	
	public boolean movimentarSprite(long tempoActual,Sprite sprite) {
		
		if(spriteSeguir!=null){
		 posicaoAlvo=new Ponto(spriteSeguir.getDeslocamento().getPosicao(tempoActual));
		 // Aims at the horizontal middle of the followed sprite.
		 posicaoAlvo.translate(spriteSeguir.getWidth()/2,0);
		 // Random jitter from -25 to 24 on each axis, because nextInt(50) gives 0..49.
		 posicaoAlvo.translate((r.nextInt(50)-25),(r.nextInt(50)-25));
		}else {			
			// With no sprite to follow, the target is a jittered point around the sprite's own
			// position.
			posicaoAlvo=new Ponto(sprite.getDeslocamento().getPosicao(tempoActual));
			posicaoAlvo.translate((r.nextInt(50)-25),(r.nextInt(50)-25));
		}
		Ponto ptActual=sprite.getDeslocamento().getPosicao(tempoActual);
		Ponto novaPosicao=new Ponto();
		double dist=ptActual.distance(posicaoAlvo); // distância ao alvo
		// tt is the number of full steps needed to reach the target. At zero distance it is 0.
		double tt=dist/velocidade;
		
		if(tt>1){
		    Ponto ptDestino=new Ponto();			
			// Unit direction scaled to one step of velocidade pixels, then moved to the current
			// position.
			ptDestino.setLocation(velocidade*(posicaoAlvo.getX()-ptActual.getX())/dist,velocidade*(posicaoAlvo.getY()-ptActual.getY())/dist);
			ptDestino.translate(ptActual.x,ptActual.y);
			
			 // The last step is kept for getDx and getDy.
			 dx=ptDestino.x-ptActual.x;
			 dy=ptDestino.y-ptActual.y;
	        sprite.movimentarPara(ptDestino,tempoActual,TEMPO_ENTRE_DIRECCOES);
		}else {
			
			 dx=posicaoAlvo.x-ptActual.x;
			 dy=posicaoAlvo.y-ptActual.y;
			// The last, shorter step takes proportionally less time, so the speed stays constant.
			// For example, tt = 0.4 gives 40 ms.
			sprite.movimentarPara(posicaoAlvo,tempoActual,Math.round(tt*TEMPO_ENTRE_DIRECCOES));
		}
		return true;
	}

	/**
	 * Muda o sprite a seguir.
	 * 
	 * @param spriteSeguir
	 */
	public void setSpriteSeguir(Sprite spriteSeguir) {
		this.spriteSeguir=spriteSeguir;
	}

}
