package garvoria.jogo.movimentos;

import java.util.Random;

import garvoria.Ponto;
import garvoria.Sprite;

/** 
 * <p>A classe MovimentoSegueAlvo ï¿½ uma sub-classe de Movimento que permite 
 * fazer a gestï¿½o dos movimentos a seguir o Sprite.</p>
 * **/
public class MovimentoSegueAlvo extends Movimento {
	
	/** Time para intervalo de direcï¿½ï¿½o */
	private static final int TEMPO_ENTRE_DIRECCOES=100;
	
	/** Desloccamento na orientaï¿½ï¿½o x do objecto */
	private double dx;
	/** Desloccamento na orientaï¿½ï¿½o y do objecto */
	private double dy;
	/** Velocidade do sprite */
	private float velocidade;
	/** Referï¿½ncia ï¿½ poscïi'ï¿½o inicial */
	private Ponto posicaoInicial;
	/** Gerador de nï¿½mero aleatï¿½rios.*/
	private static final Random r=new Random();
	/** Sprite a seguir.*/
	private Sprite spriteSeguir;
	
	/**
	 * Construtor que permite iniciar o sprite a seguir, a velocidade e a posiï¿½ï¿½o inicial do 
	 * sprite e o desvio em relaï¿½ï¿½o ao sprite original.
	 * @param spriteSeguir Sprite a seguir.
	 * @param velocidade Velocidade do Sprite.
	 * @param posicaoInicial Posiï¿½ï¿½o inicial do Sprite.
	 * */
	public MovimentoSegueAlvo(Sprite spriteSeguir,float velocidade,Ponto posicaoInicial) {
		super(posicaoInicial);
		this.spriteSeguir=spriteSeguir;
		this.velocidade=(velocidade*TEMPO_ENTRE_DIRECCOES)/1000;		
	}
	
	/** 
	 * Mï¿½todo que nï¿½o ï¿½ usado; retorna sempre null.
	 * 
	 * @param diferencaTempo Diferenï¿½a de Tempo
	 * @return Ponto null
	 *  */
	public Ponto calculaProximaPosicao(long diferencaTempo){
		return null;
	}
	
	
	/**
	 * Mï¿½todo que permite fazer a cï¿½pia do objecto de movimento, usando os dados passados.
	 * Alguns tipos de movimento irï¿½o utilizar os argumentos, outros nï¿½o.
	 * 
	 * @param posicaoInicial Ponto da posiï¿½ï¿½o inicial do movimento.
	 * @param posInicialVertices Ponto correspondente ao vï¿½rtice inicial do polï¿½gino. Aplicï¿½vel apenas a MovimentoPoligono.
	 * @param velocidade Velocidade do sprite.
	 * @param velocidadeCenario Velocidade atribuï¿½da ao cenï¿½rio. Aplicï¿½vel a MovimentoPendular.
	 * @param tempoActual Tempo actual.
	 * @return Movimento Movimento duplicado.
	 */
	public Movimento duplicar(Ponto posicaoInicial, int posInicialVertices, int velocidade, int velocidadeCenario, long tempoActual) {		
		Ponto ponto=new Ponto(posicaoInicial);
		ponto.translate(Math.sin(Math.toRadians(posInicialVertices))*velocidadeCenario,Math.cos(Math.toRadians(posInicialVertices))*velocidadeCenario);
		MovimentoSegueAlvo ml = new MovimentoSegueAlvo(spriteSeguir,this.velocidade*1000/TEMPO_ENTRE_DIRECCOES,ponto);
		return ml;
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
	 * Mï¿½todo que movimenta o sprite em direcï¿½ï¿½o ao alvo, tendo em conta a posicao 
	 * actual e a posicao do alvo.
	 * 
	 * @param sprite Sprite Sprite a movimentar.
	 * @param tempoActual Tempo actual em milisegundos.
	 * @return boolean True
	 */	
	public boolean movimentarSprite(long tempoActual,Sprite sprite) {
		
		if(spriteSeguir!=null){
		 posicaoInicial=new Ponto(spriteSeguir.getDeslocamento().getPosicao(tempoActual));
		 posicaoInicial.translate(spriteSeguir.getWidth()/2,0);
		 posicaoInicial.translate((r.nextInt(50)-25),(r.nextInt(50)-25));
		}else {			
			posicaoInicial=new Ponto(sprite.getDeslocamento().getPosicao(tempoActual));
			posicaoInicial.translate((r.nextInt(50)-25),(r.nextInt(50)-25));
		}
		Ponto ptActual=sprite.getDeslocamento().getPosicao(tempoActual);
		Ponto novaPosicao=new Ponto();
		double dist=ptActual.distance(posicaoInicial); // distï¿½ncia ao alvo
		double tt=dist/velocidade;
		
		if(tt>1){
		    Ponto ptDestino=new Ponto();			
			ptDestino.setLocation(velocidade*(posicaoInicial.getX()-ptActual.getX())/dist,velocidade*(posicaoInicial.getY()-ptActual.getY())/dist);
			ptDestino.translate(ptActual.x,ptActual.y);
			
			 dx=ptDestino.x-ptActual.x;
			 dy=ptDestino.y-ptActual.y;
	        sprite.movimentarPara(ptDestino,tempoActual,TEMPO_ENTRE_DIRECCOES);
		}else {
			
			 dx=posicaoInicial.x-ptActual.x;
			 dy=posicaoInicial.y-ptActual.y;
			sprite.movimentarPara(posicaoInicial,tempoActual,Math.round(tt*TEMPO_ENTRE_DIRECCOES));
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
