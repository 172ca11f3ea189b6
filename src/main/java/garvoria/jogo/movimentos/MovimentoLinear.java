package garvoria.jogo.movimentos;

import garvoria.Ponto;
import garvoria.Sprite;

/** 
 * <p>A classe MovimentoLinear ï¿½ uma sub-classe de Movimento que permite fazer a gestï¿½o dos 
 * movimentos lineares aplicados ao sprite.</p>
 */
public class MovimentoLinear extends Movimento{
	
	/** Posiï¿½ï¿½o actual */
	private Ponto posicaoActual;
	
	/** Velocidade horizontal */
	protected float velX;
	/** Velocidade vertical */
	protected float velY;
	/** Velocidade. */
	protected long velocidade;	
	
	/**
	 * Construtor que inicia a Posicao inicial e associa o valor ï¿½s proridades de movimento.
	 * 
	 * @param velX Velocidade horizontal.
	 * @param velY Velocidade vertical.
	 * @param posicaoInicial Posicao inicial.
	 */
	public MovimentoLinear(float velX,float velY,Ponto posicaoInicial){
		super(posicaoInicial);
		this.velX = velX;
		this.velY = velY;
		this.velocidade = 5000;
		this.posicaoActual=new Ponto(posicaoInicial);
	}
	
	/**
	 * Mï¿½todo que calcula a prï¿½xima posiï¿½ï¿½o.
	 * 
	 * @param diferencaTempo Diferenï¿½a de tempo para calculo da prï¿½xima posiï¿½ï¿½o.
	 * @return Ponto Ponto da posiï¿½ï¿½o seguinte.
	 * */
	private Ponto calculaProximaPosicao(long diferencaTempo){
		Ponto novaPosicao=new Ponto(posicaoActual);
		novaPosicao.setLocation(posicaoActual.getX()+(velX*diferencaTempo)/1000,posicaoActual.getY()+(velY*diferencaTempo)/1000);		
		posicaoActual=novaPosicao;
		return novaPosicao;
	}
	
	/**
	 * Mï¿½todo que permite fazer a cï¿½pia do objecto de movimento, usando os dados passados.
	 * Para este objecto apenas vamos utilizar a posicï¿½o e a velocidade. 
	 * 
	 * @param posicaoInicial Ponto da posiï¿½ï¿½o inicial do movimento.
	 * @param posInicialVertices Ponto correspondente ao vï¿½rtice inicial do polï¿½gino. Aplicï¿½vel apenas a MovimentoPoligono.
	 * @param velocidade Velocidade do sprite.
	 * @param velocidadeCenario Velocidade atribuï¿½da ao cenï¿½rio. Aplicï¿½vel a MovimentoPendular.
	 * @param tempoActual Tempo actual.
	 * @return Movimento Movimento duplicado.
	 */
   public Movimento duplicar(Ponto posicaoInicial,int posInicialVertices,int velocidade,int velocidadeCenario,long tempoActual){
	   Ponto novo = new Ponto(posicaoInicial);
	   MovimentoLinear ml = new MovimentoLinear(velX,velY,novo);
	   return ml;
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
    * Mï¿½todo que define o movimento linear do sprite. 
    * 
    * @return boolean True
    */
   public boolean movimentarSprite(long tempoActual, Sprite sprite) {
	Ponto novaPosicao=calculaProximaPosicao(velocidade);
    sprite.movimentarPara(novaPosicao, tempoActual, velocidade);
	return true;
   }
}
